/*
 * Suspending wrapper that waits before calling the view model's download. delayedDownload builds
 * one for a fragment and runs it at once.
 */
package jp.lorvevel.ringtone.google.web

import kotlinx.coroutines.delay

class DelayedDownload(private val fragment: WebFragment) {
    suspend operator fun invoke() {
        // Waits one second, then retries; cancelling the caller's scope skips the download.
        delay(1000)
        fragment.webViewModel.download()
    }
}

suspend fun delayedDownload(fragment: WebFragment) = DelayedDownload(fragment)()

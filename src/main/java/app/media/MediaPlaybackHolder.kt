/*
 * Invoked like a function, it suspends until the status flow completes.
 */
package app.media

import jp.lorvevel.ringtone.google.web.WebViewModel

/**
 * Run when a page of the site starts: checks the membership with the API and keeps the result in
 * the view model's member flag (`loading`).
 */
class MediaPlaybackHolder(private val model: WebViewModel) {
    suspend operator fun invoke() {
        // Each emitted value overwrites the flag, so after completion the flag holds the last
        // status.
        model.checkMemberStatusUseCase().collect { model.isLoading.value = it }
    }
}

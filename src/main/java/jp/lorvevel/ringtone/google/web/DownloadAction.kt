/*
 * Wraps the view model's download call as a plain function, for callers that take a () -> Unit
 * callback.
 */
package jp.lorvevel.ringtone.google.web

/**
 * Callback form of download(), which does nothing on an empty queue or non-Idle state.
 */
class DownloadAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        fragment.webViewModel.download()
    }
}

/*
 * Callback for refused storage access: shows the close dialog with a do-nothing callback and
 * empties the view model's pending download queue.
 */
package jp.lorvevel.ringtone.google.web

class ClearQueueAction(private val fragment: WebFragment) : () -> Unit {
    override fun invoke() {
        app.navigation.StoragePermissionRequester.showCloseDialog(fragment.requireContext(), NoOpAction)
        // Clears every queued ringtone, but a download already running is not cancelled.
        fragment.webViewModel.pendingDownloads.clear()
    }
}

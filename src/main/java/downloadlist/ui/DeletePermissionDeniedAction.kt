/*
 * Function object that shows the close dialog using the download-order fragment's context.
 * requireContext is evaluated on each invoke, so the fragment must be attached by then.
 */
package downloadlist.ui

import app.navigation.StoragePermissionRequester

class DeletePermissionDeniedAction(private val fragment: TabDownloadOrderFragment): (() -> Unit) {
    override fun invoke()
    {
        // Passes NoOpAction, so the callback given to showCloseDialog does nothing.
        StoragePermissionRequester.showCloseDialog(fragment.requireContext(), NoOpAction)
    }
}

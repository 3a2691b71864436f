package downloadlist.ui

class HelperInvokeAction(private val fragment: DownloadListFragment2): (() -> Unit) {
    override fun invoke()
    {
        // Passes NoOpAction, so the callback given to showCloseDialog does nothing.
        fragment.ringtoneHelper.showCloseDialog(fragment.requireContext(), NoOpAction)
    }
}

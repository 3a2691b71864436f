package downloadlist.ui

import app.download.Ringtone
import downloadlist.adapter.ChannelSelectDialog

internal class DownloadListObserver(
    private val fragment: DownloadListFragment2,
    private val adapter: ChannelSelectDialog
):(Any?) -> Unit{
    /**
     * Casts the argument to List<Ringtone> without a check, and every call adds another observer
     * on ringtonesLive, tied to the view lifecycle.
     */
    override fun invoke(ringtones: Any?) {
        fragment.tabOrderViewModel.ringtonesLive.observe(fragment.viewLifecycleOwner
            ,DownloadListFragment2.FunctionObserver(SearchFilterAction(ringtones as List<Ringtone>,fragment,adapter)))
    }
}

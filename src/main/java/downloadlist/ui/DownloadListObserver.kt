package downloadlist.ui

import app.download.Ringtone
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

internal class DownloadListObserver(
    private val fragment: TabDownloadOrderFragment,
    private val adapter: RingtoneAdapter
):(Any?) -> Unit{
    /**
     * Casts the argument to List<Ringtone> without a check, and every call replaces the observer
     * on searchQuery, tied to the view lifecycle.
     */
    override fun invoke(ringtones: Any?) {
        fragment.getTabOrderViewModel().searchQuery.removeObservers(fragment.viewLifecycleOwner)
        fragment.getTabOrderViewModel().searchQuery.observe(fragment.viewLifecycleOwner
            ,ArtistTabFragment.LiveDataObserverWrapper(SearchFilterAction(ringtones as List<Ringtone>,fragment,adapter)))
    }
}

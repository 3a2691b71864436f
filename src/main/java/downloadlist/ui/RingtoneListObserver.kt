/*
 * Connects each new ringtone list to the fragment's search query, so the adapter shows that list
 * filtered by the latest query. The list comes in through invoke, a fresh query observer captures
 * it, and each query emission rebuilds the visible list and count.
 */
package downloadlist.ui

import app.download.Ringtone
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import java.util.Locale

internal class RingtoneListObserver(
    private val fragment: TabTitleOrderFragment,
    private val adapter: RingtoneAdapter
) : Function1<List<Ringtone>, Unit> {

    /**
     * Every call replaces the searchQuery observer for the view lifecycle. Each query change
     * sorts and filters the list captured here, then updates the count.
     */
    override fun invoke(ringtones: List<Ringtone>) {
        // Removing first leaves one observer; without it, older observers holding stale lists
        // would also submit results.
        fragment.tabTitleOrderViewModel.searchQuery.removeObservers(fragment.viewLifecycleOwner)
        fragment.tabTitleOrderViewModel.searchQuery.observe(
            fragment.viewLifecycleOwner,
            ArtistTabFragment.LiveDataObserverWrapper<String?> { query ->
                val sortedList =
                    ringtones.sortedWith(RingtoneComparator())
                val filteredList = sortedList.filter {
                    // A null query keeps every item. Otherwise an item matches when the query,
                    // lowercased with Locale.ROOT, appears in its lowercased title, artist or
                    // non-null kana fields. Example: query "Ab" matches artist "xABy".
                    query == null ||
                            it.title.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT)) ||
                            it.titleKana?.lowercase(Locale.ROOT)
                                ?.contains(query.lowercase(Locale.ROOT)) == true ||
                            it.artist.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT)) ||
                            it.artistKana?.lowercase(Locale.ROOT)
                                ?.contains(query.lowercase(Locale.ROOT)) == true
                }
                // The count and the submitted list come from the same filteredList, so they agree.
                fragment.binding!!.count = filteredList.size
                adapter.submitList(filteredList)
            }
        )
    }
}

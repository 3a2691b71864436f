package downloadlist.ui

import app.download.Ringtone
import downloadlist.list.RingtoneListConsumer
import java.util.Locale

internal class RingtoneListObserver(
    private val fragment: DownloadListFragment,
    private val resultConsumer: RingtoneListConsumer
) : Function1<List<Ringtone>, Unit> {

    /**
     * Every call registers another searchQuery observer for the view lifecycle. Each query change
     * sorts and filters the list captured here, then updates the count.
     */
    override fun invoke(ringtones: List<Ringtone>) {
        fragment.tabTitleOrderViewModel.searchQuery.observe(
            fragment.viewLifecycleOwner,
            DownloadListFragment.FunctionObserver { query ->
                val sortedList =
                    ringtones.sortedWith(RingtoneComparator())
                val filteredList = sortedList.filter {
                    // A null query keeps every ringtone. Otherwise a ringtone matches on a
                    // case-insensitive substring in title, artist or their kana forms; a null kana
                    // never matches.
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
                // binding is forced non-null, so this may only run while the fragment's view
                // exists.
                fragment.binding!!.count = filteredList.size
                resultConsumer.accept(filteredList)
            }
        )
    }
}

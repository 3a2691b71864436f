/*
 * Filters the fragment's ringtones by a search query and hands the result to the adapter. The list
 * is sorted with SortComparator(1) and then kept where the title, artist or either reading
 * contains the query, ignoring case.
 */
package downloadlist.ui

import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import app.download.Ringtone
import java.util.Locale

class SearchFilterAction(private val ringtones: List<Ringtone>, private val fragment: TabDownloadOrderFragment, private val adapter:  RingtoneAdapter) : ((Any?) -> Unit)
{
    override fun invoke(query: Any?)
    {
        // A null query keeps every ringtone, and any argument that is not a String makes this cast
        // throw.
        val query = query as String?
        val newList = ringtones.sortedWith(SortComparator(1)).filter {
            (query == null) || (it.title.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))     // タイトル
                    || (it.titleKana?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) ?: false)// タイトルよみ
                    || it.artist.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))     // アーティスト
                    || (it.artistKana?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) ?: false))// アーティストよみ
        }
        fragment.binding!!.setCount(newList.size)
        adapter.submitList(newList)
    }
}

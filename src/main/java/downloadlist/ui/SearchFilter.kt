/*
 * Sorts the captured list by artist kana and keeps the entries that match the query. It then
 * writes the distinct artist count to the binding and submits the result to the adapter.
 */
package downloadlist.ui

import app.download.Ringtone
import java.util.Locale
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * 検索クエリで楽曲を絞り込み、件数とアダプターを更新する処理
 * @param ringtones 楽曲リスト
 * @param fragment 親フラグメント
 * @param adapter RecyclerViewのアダプター
 */
class SearchFilter(
    private val ringtones: List<Ringtone>,
    private val fragment: ArtistTabFragment,
    private val adapter: RingtoneAdapter
) : (String?) -> Unit {
    override fun invoke(query: String?) {
        // 楽曲リストをアーティストのかな順に並べ替え
        val filtered = this.ringtones
            .sortedWith(SortComparator(0))
            .filter {
                // 検索クエリが null（全件取得）またはフィールドに含まれるものを採用
                query == null || listOfNotNull(
                    it.title, it.titleKana, it.artist, it.artistKana
                ).any { field ->
                    field.lowercase(Locale.ROOT).contains(
                        query.lowercase(Locale.ROOT)
                    )
                }
            }
        // バインディングの件数にアーティスト数を反映
        this.fragment.binding!!.count = filtered.map {
            it.artist
        }.distinctBy { it }.count()
        this.adapter.submitList(filtered)
    }
}

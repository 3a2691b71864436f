package downloadlist.ui

import app.download.Ringtone
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * 楽曲リスト変更時に検索クエリの監視を登録し、アダプターを更新する処理
 */
class ArtistOrderObserver(
    private val fragment: ArtistTabFragment,
    private val adapter: RingtoneAdapter
) : (List<Ringtone>) -> Unit {
    /**
     * Each new ringtone list replaces the searchQuery observer with one whose SearchFilter captures
     * that list; it is removed with the view lifecycle.
     */
    override fun invoke(items: List<Ringtone>) {
        this.fragment.artistTabViewModel.searchQuery.removeObservers(this.fragment.viewLifecycleOwner)
        this.fragment.artistTabViewModel.searchQuery.observe(
            this.fragment.viewLifecycleOwner,
            ArtistTabFragment.LiveDataObserverWrapper(
                SearchFilter(items, this.fragment, this.adapter)))
    }
}

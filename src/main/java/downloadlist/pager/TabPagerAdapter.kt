/*
 * Supplies ViewPager2 with one fragment per title. The item count comes from the title list, and
 * positions 0 to 2 map to fixed fragments while every later position goes to ArtistTabFragment.
 */
package downloadlist.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import downloadlist.ui.ArtistTabFragment
import downloadlist.ui.TabDownloadOrderFragment
import downloadlist.ui.TabTitleOrderFragment
import downloadlist.ui.DownloadPageFragment

/** The four pages of the ringtone list: configured, download order, title order, artist order. */
class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val titles = listOf("設定中", "ダウンロード順", "曲名順", "アーティスト順")

    override fun getItemCount() = titles.size

    /**
     * Any position past 2, even one beyond the title list, yields an ArtistTabFragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DownloadPageFragment()
        1 -> TabDownloadOrderFragment()
        2 -> TabTitleOrderFragment()
        else -> ArtistTabFragment()
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to 3, whereas createFragment accepts any
     * position.
     */
    fun getPageTitle(position: Int): CharSequence = titles[position]
}

/*
 * Turns the plain static selectedItem into a bottom menu id and checks that item. Nothing watches
 * the field, so the view only changes when update is called after selectedItem is set.
 */
package bindingadapter

import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.lorvevel.ringtone.google.R
import jp.lorvevel.ringtone.google.corecomponent.NavDestination

/** Shows the current destination as the checked bottom item. */
object BottomNavigationBindings {
    @JvmField
    var selectedItem: NavDestination? = null

    @JvmStatic
    fun update(view: BottomNavigationView) {
        val menu = view.menu
        // A null destination, or one not listed below, returns without touching the menu.
        val id = when (selectedItem) {
            NavDestination.Home -> R.id.bottom_home
            NavDestination.Search -> R.id.bottom_search
            NavDestination.DownloadList -> R.id.nav_ringtone_list
            // MyPage has two items and whichever is visible wins: with bottom_mypage hidden,
            // bottom_mypage_member is checked.
            NavDestination.MyPage ->
                if (menu.findItem(R.id.bottom_mypage).isVisible) R.id.bottom_mypage else R.id.bottom_mypage_member
            else -> return
        }
        // The safe call skips an id the menu does not contain.
        menu.findItem(id)?.isChecked = true
    }
}

/*
 * Passes each bottom navigation tap to MainActivity.navigateToMenuItem along with the shared
 * NavController.
 */
package listener

import android.view.MenuItem
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.lorvevel.ringtone.google.tetsujin.MainActivity

/** A bottom item opens its page, or the list screen, as the drawer's items do. */
class BottomNavListener(
    private val activity: MainActivity,
    private val navController: NavController,
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.navigateToMenuItem(navController, item)
        // Returning true marks the tapped item as selected in the bar.
        return true
    }
}

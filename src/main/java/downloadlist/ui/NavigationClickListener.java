/*
 * Dispatches a click on an action code with two untyped payloads. Code 0 passes set-ringtone and
 * permission-denied actions to the ringtone settings fragment's permission helper. Code 1 switches
 * the main activity to the web screen, loads a fixed start page and closes the drawer. Any other
 * code jumps a ViewPager2 to the last page of a list. The target and extra types must match the
 * chosen code.
 */
package downloadlist.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.download.RingtoneSearchState;
import jp.lorvevel.ringtone.google.tetsujin.MainActivity;

/**
 * The constructor takes target first, then the action code,
 * then extra.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public NavigationClickListener(Object target, int action, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        switch (this.action) {
            case 0:
                RingtoneSettingFragment ringtoneSettingFragment = (RingtoneSettingFragment) target;
                // Here extra carries the search state that the set-ringtone action uses.
                SetRingtoneAction setRingtoneAction = new SetRingtoneAction(ringtoneSettingFragment, (RingtoneSearchState) extra);
                RingtonePermissionDeniedAction ringtonePermissionDeniedAction = new RingtonePermissionDeniedAction(ringtoneSettingFragment);
                ringtoneSettingFragment.permissionHelper.run(setRingtoneAction, ringtonePermissionDeniedAction);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                // In this branch extra carries the DrawerLayout to close.
                DrawerLayout drawerLayout = (DrawerLayout) extra;
                mainActivity.showWebScreen();
                // The page is loaded after showWebScreen has switched to the web screen.
                mainActivity.loadUrl("https://app.example", "/");
                drawerLayout.closeDrawers();
                return;
            default:
                ViewPager2 viewPager2 = (ViewPager2) target;
                List pages = (List) extra;
                // For a list of 4 pages this selects index 3, the last page.
                viewPager2.setCurrentItem(pages.size() - 1);
                return;
        }
    }
}

package downloadlist.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.download.RingtoneSearchState;
import jp.lorvevel.ringtone.google.tetsujin.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Despite its name, owner is the action code. The constructor takes target first, then the code,
 * then extra.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int owner;
    public final Object target;
    public final Object extra;

    public NavigationClickListener(Object obj, int i, Object obj2) {
        this.owner = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (this.owner) {
            case 0:
                RingtoneSettingFragment ringtoneSettingFragment = (RingtoneSettingFragment) obj2;
                Intrinsics.checkNotNullParameter(ringtoneSettingFragment, "this$0");
                // Both actions are created per click and capture the search state passed as extra.
                SetRingtoneAction setRingtoneAction = new SetRingtoneAction(ringtoneSettingFragment, (RingtoneSearchState) obj);
                RequestRingtoneSettingsAction requestRingtoneSettingsAction = new RequestRingtoneSettingsAction(ringtoneSettingFragment);
                ringtoneSettingFragment.permissionHelper.run(setRingtoneAction, requestRingtoneSettingsAction);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj2;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerLayout drawerLayout = (DrawerLayout) obj;
                Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
                // Navigation is prepared before the URL is loaded. The drawer is handled last.
                mainActivity.showWebScreen();
                mainActivity.loadUrl("https://app.example", "/");
                drawerLayout.closeDrawers();
                return;
            default:
                ViewPager2 viewPager2 = (ViewPager2) obj2;
                Intrinsics.checkNotNullParameter(viewPager2, "$viewPager");
                List pages = (List) obj;
                Intrinsics.checkNotNullParameter(pages, "$pages");
                // Jumps to the last page, e.g. 4 pages gives index 3.
                viewPager2.setCurrentItem(pages.size() - 1);
                return;
        }
    }
}

/*
 * Performs one of three steps picked by an action code. Code 0 dismisses the ringtone settings
 * dialog, code 1 moves the download list's pager to page 1, and code 2 advances a ViewPager2 by
 * one page. Any other code does nothing.
 */
package downloadlist.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.TabsBinding;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToggleActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                androidx.fragment.app.DialogFragment ringtoneSettingFragment = (RingtoneSettingFragment) target;
                // This branch casts to RingtoneSettingFragment, so a plain DialogFragment target
                // fails the cast.
                ringtoneSettingFragment.dismiss();
                return;
            case 1:
                DownloadListFragment downloadListFragment = (DownloadListFragment) target;
                TabsBinding tabsBinding = downloadListFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                // Same page switch as the other listeners' download list branches: index 1, the
                // second page.
                tabsBinding.viewPager.setCurrentItem(1);
                return;
            case 2:
                ViewPager2 viewPager2 = (ViewPager2) target;
                // From page 2 this moves to page 3. On the last page the index goes past the end,
                // and ViewPager2 clamps it to the last item.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
        }
    }
}

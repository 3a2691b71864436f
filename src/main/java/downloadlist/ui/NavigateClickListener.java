/*
 * Runs one of two navigation actions chosen by a code. Code 0 switches the download list's pager
 * to page 1. Any other code navigates from the web fragment to the list destination through its
 * NavController. The host must be a DownloadListFragment for code 0 and a WebFragment otherwise,
 * or the cast throws.
 */
package downloadlist.ui;

import android.view.View;

import jp.lorvevel.ringtone.google.R;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;
import jp.lorvevel.ringtone.google.web.WebFragment;

import app.databinding.TabsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateClickListener implements View.OnClickListener {
    public final int action;
    public final androidx.fragment.app.Fragment host;

    public NavigateClickListener(int action, androidx.fragment.app.Fragment fragment) {
        this.action = action;
        this.host = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.host;
        switch (this.action) {
            case 0:
                DownloadListFragment downloadListFragment = (DownloadListFragment) fragment;
                TabsBinding tabsBinding = downloadListFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                // Index 1 is the second page, counting from zero.
                tabsBinding.viewPager.setCurrentItem(1);
                return;
            default:
                WebFragment webFragment = (WebFragment) fragment;
                // The default branch covers every code except 0.
                androidx.navigation.fragment.NavHostFragment.findNavController(webFragment).navigate(R.id.action_web_to_list, null);
                return;
        }
    }
}

/*
 * Dispatches a click on an action code. Code 0 moves the download list's pager to page 1. Code 1
 * starts deletion of the download-order tab's selected ringtones through its ringtone helper. Code
 * 3 navigates from the walkthrough to the web destination. Other codes do nothing, and the host
 * must match the type each code casts to.
 */
package downloadlist.ui;

import android.view.View;

import java.util.List;

import app.databinding.TabsBinding;
import jp.lorvevel.ringtone.google.R;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;
import jp.lorvevel.ringtone.google.walkthrough.WalkThroughFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be a DownloadListFragment, TabDownloadOrderFragment or WalkThroughFragment, matching
     * the action code.
     */
    public final Object host;

    public ViewClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object host = this.host;
        switch (this.action) {
            case 0:
                DownloadListFragment downloadListFragment = (DownloadListFragment) host;
                TabsBinding tabsBinding = downloadListFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                tabsBinding.viewPager.setCurrentItem(1);
                return;
            case 1:
                TabDownloadOrderFragment tabDownloadOrderFragment = (TabDownloadOrderFragment) host;
                List selected = tabDownloadOrderFragment.getTabOrderViewModel().getRingtonesState().getValue();
                // Returning early on a null or empty selection means neither the dialog action nor
                // the helper is invoked.
                if (selected == null || selected.isEmpty()) {
                    return;
                }
                DeleteDialogAction deleteDialogAction = new DeleteDialogAction(tabDownloadOrderFragment, selected);
                DeletePermissionDeniedAction deletePermissionDeniedAction = new DeletePermissionDeniedAction(tabDownloadOrderFragment);
                // The delete step goes first and the permission-denied step second, both bound to
                // this tab fragment.
                tabDownloadOrderFragment.ringtoneHelper.run(deleteDialogAction, deletePermissionDeniedAction);
                return;
            case 3:
                WalkThroughFragment walkThroughFragment = (WalkThroughFragment) host;
                // Uses the same action id as the download list's back key, so both screens lead to
                // the web destination.
                androidx.navigation.fragment.NavHostFragment.findNavController(walkThroughFragment).navigate(R.id.action_to_web, null);
                return;
        }
    }
}

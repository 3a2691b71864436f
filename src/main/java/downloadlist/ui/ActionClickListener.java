/*
 * Dispatches a view click on an integer action code fixed at construction, and casts the shared
 * target to the type that code expects. Codes 0 and 2 read the current selection from a tab's view
 * model. Only when that selection is non-empty do they hand a confirm-delete step and a message
 * step to that fragment's helper. Code 1 moves the download list's pager to page 1. If the target
 * does not match the code, the cast throws ClassCastException.
 */
package downloadlist.ui;

import android.view.View;

import java.util.List;

import app.databinding.TabsBinding;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Values other than 0, 1 and 2 make onClick do nothing.
     */
    public final int action;
    /**
     * Untyped so one listener class can serve several fragments. Its runtime type must match what
     * the chosen action casts to.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                ArtistTabFragment artistTabFragment = (ArtistTabFragment) target;
                // A null or empty selection skips the dialog, so a click with nothing selected has
                // no effect.
                List selected = artistTabFragment.getArtistTabViewModel().getRingtonesState().getValue();
                if (selected != null && !selected.isEmpty()) {
                    ArtistTabFragment.ConfirmDeleteDialog confirmDeleteDialog = new ArtistTabFragment.ConfirmDeleteDialog(artistTabFragment, selected);
                    ArtistTabFragment.ShowMessageAction showMessageAction = new ArtistTabFragment.ShowMessageAction(artistTabFragment);
                    // Both step objects are built fresh on each click from the selection read just
                    // above.
                    artistTabFragment.helper.run(confirmDeleteDialog, showMessageAction);
                }
                return;
            case 1:
                DownloadListFragment downloadListFragment = (DownloadListFragment) target;
                TabsBinding tabsBinding = downloadListFragment.binding;
                // Throws NullPointerException here if the binding has been cleared, so this branch
                // needs a live binding.
                Intrinsics.checkNotNull(tabsBinding);
                tabsBinding.viewPager.setCurrentItem(1);
                return;
            case 2:
                TabTitleOrderFragment tabTitleOrderFragment = (TabTitleOrderFragment) target;
                // Same selection guard as code 0, applied to the title-order tab's own view model.
                List selected2 = tabTitleOrderFragment.getTabTitleOrderViewModel().getRingtonesState().getValue();
                if (selected2 != null && !selected2.isEmpty()) {
                    TabTitleOrderFragment.DeleteDialogLambda deleteDialogLambda = new TabTitleOrderFragment.DeleteDialogLambda(tabTitleOrderFragment, selected2);
                    TabTitleOrderFragment.DeletePermissionDeniedLambda deletePermissionDeniedLambda = new TabTitleOrderFragment.DeletePermissionDeniedLambda(tabTitleOrderFragment);
                    tabTitleOrderFragment.ringtoneHelper.run(deleteDialogLambda, deletePermissionDeniedLambda);
                }
                return;
        }
    }
}

package downloadlist.ui;

import android.view.KeyEvent;
import android.view.View;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a back-key press on the download list into a navigation away.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final DownloadListFragment fragment;

    public BackKeyListener(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        DownloadListFragment downloadListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(downloadListFragment, "this$0");
        // Only handle the back key on press
        if (i != 4 || keyEvent.getAction() != 0) {
            // Returning false on key up, or for any other key, lets the view handle the event
            // normally.
            return false;
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(downloadListFragment).navigate(2131231299, null);
        // Returning true consumes the press so it is not handled twice.
        return true;
    }
}

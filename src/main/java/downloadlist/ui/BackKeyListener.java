/*
 * Intercepts the back key on a download list fragment. It navigates to the web destination through
 * the fragment's NavController and returns true, so the event is consumed.
 */
package downloadlist.ui;

import android.view.KeyEvent;
import android.view.View;

import jp.lorvevel.ringtone.google.R;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;


public final class BackKeyListener implements View.OnKeyListener {
    public final DownloadListFragment fragment;

    public BackKeyListener(DownloadListFragment downloadListFragment) {
        this.fragment = downloadListFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        DownloadListFragment downloadListFragment = this.fragment;
        // Only handle the back key on press
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Null arguments mean the navigation carries no Bundle. Returning true marks the key
        // handled, so the view does not process it further.
        androidx.navigation.fragment.NavHostFragment.findNavController(downloadListFragment).navigate(R.id.action_to_web, null);
        return true;
    }
}

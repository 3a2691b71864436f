/*
 * Handles three behaviours picked by an action code, each reading owner and target as different
 * types. Code 0 passes set-notification and notification-denied actions to a ringtone settings
 * fragment's permission helper. Code 1 passes a channel-select action for one ringtone to an
 * adapter's helper, along with its failure handler, both given the clicked view. Any other code
 * forwards the click to a wrapped listener and then dismisses the snackbar.
 */
package downloadlist.ui;

import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.download.Ringtone;
import app.download.RingtoneSearchState;

public final class SnackbarActionListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    /**
     * Holds a search state, a Ringtone or a click listener, depending on the action code.
     */
    public final Object target;

    public SnackbarActionListener(Object owner, int action, Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RingtoneSettingFragment ringtoneSettingFragment = (RingtoneSettingFragment) this.owner;
                SetNotificationAction setNotificationAction = new SetNotificationAction(ringtoneSettingFragment, (RingtoneSearchState) this.target);
                NotificationPermissionDeniedAction notificationPermissionDeniedAction = new NotificationPermissionDeniedAction(ringtoneSettingFragment);
                ringtoneSettingFragment.permissionHelper.run(setNotificationAction, notificationPermissionDeniedAction);
                return;
            case 1:
                RingtoneAdapter adapter = (RingtoneAdapter) this.owner;
                // The clicked view is passed to both the action and the failure handler, so each
                // can act on the row that was tapped.
                RingtoneAdapter.ChannelSelectAction channelSelectAction = new RingtoneAdapter.ChannelSelectAction((Ringtone) this.target, view, adapter);
                RingtoneAdapter.ChannelSelectFailure channelSelectFailure = new RingtoneAdapter.ChannelSelectFailure(adapter, view);
                adapter.helper.run(channelSelectAction, channelSelectFailure);
                return;
            default:
                BaseTransientBottomBar snackbar = (Snackbar) this.owner;
                // getClass serves only to throw NullPointerException early if the snackbar is
                // null.
                snackbar.getClass();
                ((View.OnClickListener) this.target).onClick(view);
                // Dismissal comes after the forwarded click, so the wrapped listener runs while
                // the snackbar is still shown.
                snackbar.dismiss();
                return;
        }
    }
}

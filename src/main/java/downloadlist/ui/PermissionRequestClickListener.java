/*
 * Each click builds a fresh set-alarm action for the captured search state and an
 * alarm-permission-denied action. Both are passed to the ringtone settings fragment's permission
 * helper.
 */
package downloadlist.ui;

import android.view.View;

import app.download.RingtoneSearchState;

/**
 * The alarm row's click; state is the search state passed to SetAlarmAction.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final RingtoneSettingFragment fragment;
    /**
     * Fixed at construction and passed unchanged into every SetAlarmAction this listener creates.
     */
    public final RingtoneSearchState state;

    public PermissionRequestClickListener(RingtoneSettingFragment ringtoneSettingFragment, RingtoneSearchState ringtoneSearchState) {
        this.fragment = ringtoneSettingFragment;
        this.state = ringtoneSearchState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RingtoneSettingFragment ringtoneSettingFragment = this.fragment;
        SetAlarmAction setAlarmAction = new SetAlarmAction(ringtoneSettingFragment, this.state);
        AlarmPermissionDeniedAction alarmPermissionDeniedAction = new AlarmPermissionDeniedAction(ringtoneSettingFragment);
        // The set-alarm action goes first and the denied action second, the same order used for
        // the ringtone and notification rows.
        ringtoneSettingFragment.permissionHelper.run(setAlarmAction, alarmPermissionDeniedAction);
    }
}

/*
 * Toggles preview playback of a found ringtone. If it is not RingtonePlayer's current ringtone,
 * playback starts; otherwise it stops. The view's activated flag is set to match, and any state
 * other than FoundRingtone makes the cast throw.
 */
package downloadlist.ui

import android.view.View
import app.download.RingtoneSearchState

internal class PlayToggleAction(
    private val ringtoneState: RingtoneSearchState,
    private val view: View,
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    /**
     * [view]をクリックしたときの処理
     */
    val ringtone = (ringtoneState as RingtoneSearchState.FoundRingtone).ringtone
    if (ringtone != RingtonePlayer.currentRingtone) {
        // その曲が再生されていないとき、再生する
        view.isActivated = true

        // The three callbacks only set or clear the view's activated flag, or clear it and report
        // failure.
        RingtonePlayer.play(
            view.context,
            ringtone,
            ActivateViewAction(view),
            DeactivateViewAction(view),
            PlaybackFailedAction(view, fragment)
        )
    } else {
        RingtonePlayer.stop() // その曲が再生されているとき、停止
        view.isActivated = false
    }
}

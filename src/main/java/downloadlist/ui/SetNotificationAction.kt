/*
 * Sets the found ringtone's content URI as the notification sound when ensureWriteSettings allows
 * it. It then refreshes defaults, locks the notification button, confirms with a snackbar and
 * requests a review. Any state other than FoundRingtone makes the cast throw.
 */
package downloadlist.ui

import android.net.Uri
import app.download.RingtoneSearchState
import com.google.android.material.snackbar.Snackbar

internal class SetNotificationAction(
    private val fragment: RingtoneSettingFragment,
    private val state: RingtoneSearchState
) : Function0<Unit> by {
    /**
     * When this returns false, nothing else in this action runs.
     */
    if (fragment.ensureWriteSettings()) {
        fragment.downloadListViewModel.value.setNotification(
            fragment.requireContext(),
            Uri.parse((state as RingtoneSearchState.FoundRingtone).ringtone.contentUri)
        )
        fragment.downloadListViewModel.value.refreshDefaults(fragment.requireContext())
        // On success settingNotification is marked active, flattened and made unclickable, so it cannot be
        // tapped again.
        fragment.binding!!.settingNotification.isActivated = true
        fragment.binding!!.settingNotification.elevation = 0F
        fragment.binding!!.settingNotification.isClickable = false
        Snackbar.make(fragment.binding!!.snackbar, "通知音に設定しました", Snackbar.LENGTH_SHORT)
            .show()
        // This runs last, after the confirmation snackbar, and anchors to the same snackbar view.
        fragment.coreViewModel.value.requestReviewIfEligible(
            fragment.requireActivity(),
            fragment.binding!!.snackbar
        )
    }
}

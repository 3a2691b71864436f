/*
 * Sets the found ringtone's content URI as the ringtone when ensureWriteSettings allows it,
 * passing true as the third argument. It then refreshes defaults, locks the ringtone button,
 * confirms with a snackbar and requests a review. Any state other than FoundRingtone makes the
 * cast throw.
 */
package downloadlist.ui

import android.net.Uri
import app.download.RingtoneSearchState
import com.google.android.material.snackbar.Snackbar

internal class SetRingtoneAction(
    private val fragment: RingtoneSettingFragment,
    private val state: RingtoneSearchState
) : Function0<Unit> by {
    /**
     * When this returns false, nothing else in this action runs.
     */
    if (fragment.ensureWriteSettings()) {
        fragment.downloadListViewModel.value.setRingtone(
            fragment.requireContext(),
            Uri.parse((state as RingtoneSearchState.FoundRingtone).ringtone.contentUri),
            true
        )
        fragment.downloadListViewModel.value.refreshDefaults(fragment.requireContext())
        // On success settingRingtone is marked active, flattened and made unclickable, so it cannot
        // be tapped again.
        fragment.binding!!.settingRingtone.isActivated = true
        fragment.binding!!.settingRingtone.elevation = 0F
        fragment.binding!!.settingRingtone.isClickable = false
        Snackbar.make(fragment.binding!!.snackbar, "着信音に設定しました", Snackbar.LENGTH_SHORT)
            .show()
        // This runs last, after the confirmation snackbar, and anchors to the same snackbar view.
        fragment.coreViewModel.value.requestReviewIfEligible(
            fragment.requireActivity(),
            fragment.binding!!.snackbar
        )
    }
}

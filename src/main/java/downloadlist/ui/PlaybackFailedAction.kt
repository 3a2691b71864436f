/*
 * Clears the view's activated flag and shows a short failure snackbar; the fragment's binding must
 * be non-null.
 */
package downloadlist.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

class PlaybackFailedAction(
    private val view: View,
    private val fragment: RingtoneSettingFragment
) : Function0<Unit> by {
    view.isActivated = false
    Snackbar.make(fragment.binding!!.snackbar, "再生に失敗しました", Snackbar.LENGTH_SHORT)
        .show()
}

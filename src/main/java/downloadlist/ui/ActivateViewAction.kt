/*
 * Marks the wrapped view as activated each time this callback is invoked.
 */
package downloadlist.ui

import android.view.View

internal class ActivateViewAction(private val view: View) : Function0<Unit> by {
    view.isActivated = true
}

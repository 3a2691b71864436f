/*
 * Clears the wrapped view's activated flag each time this callback is invoked.
 */
package downloadlist.ui

import android.view.View

internal class DeactivateViewAction(private val view: View) : Function0<Unit> by {
    view.isActivated = false
}

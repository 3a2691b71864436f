/*
 * Negative-button listener used by the outside-site and update dialogs. The safe call skips
 * dismiss when no dialog is passed.
 */
package jp.lorvevel.ringtone.google.web

import android.content.DialogInterface

/**
 * A dialog's cancel button: closes the dialog and does nothing else.
 */
class DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

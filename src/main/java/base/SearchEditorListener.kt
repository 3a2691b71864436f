/*
 * Runs the search branch of PlayOrSearchClickListener (kind 1) on the same field for any action id
 * or key event, and always reports the event as consumed.
 */
package base

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import downloadlist.ui.PlayOrSearchClickListener
import jp.lorvevel.ringtone.google.tetsujin.MainActivity

/** The keyboard's search action does what the toolbar's search button does. */
class SearchEditorListener(
    private val editText: EditText,
    private val activity: MainActivity,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        PlayOrSearchClickListener(editText, 1, activity).onClick(editText)
        return true
    }
}

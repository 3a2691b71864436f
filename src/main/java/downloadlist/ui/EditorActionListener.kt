/*
 * Closes the soft keyboard when editing ends with the Done or Next action. The index only decides
 * which fragment type the host is cast to. Both branches then clear the field's focus and hide the
 * keyboard for the field's window through the fragment's activity.
 */
package downloadlist.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The index picks the fragment type. Index 0 expects ArtistTabFragment and any other index expects
 * TabTitleOrderFragment. A mismatched fragment throws ClassCastException.
 */
class EditorActionListener(
         val index: Int,
         val fragment: Fragment,
): TextView.OnEditorActionListener {
    /**
     * False is returned in every branch and for every action. The event is never reported as
     * consumed, so the text view's default handling still runs.
     */
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (index) {
                 0 -> {
                val fragment = this.fragment as ArtistTabFragment

                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {

            textView.clearFocus()
            val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
false

}

                 else -> {
                val fragment = this.fragment as TabTitleOrderFragment

                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {

            textView.clearFocus()
            val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
false

}
        }
    }
}

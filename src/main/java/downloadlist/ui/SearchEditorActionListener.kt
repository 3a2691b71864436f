/*
 * Closes the soft keyboard and drops focus from the search field when the IME reports Done or
 * Next, and leaves any other editor action alone.
 */
package downloadlist.ui

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val fragment: TabDownloadOrderFragment) : TextView.OnEditorActionListener
{
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean
    {
        // 完了または次へでキーボードを閉じる
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
        {
            // キーボードを非表示
            textView.clearFocus()
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // Returning false leaves the action unconsumed, so the text view's own default handling
        // still runs after the keyboard is hidden.
        return false
    }
}

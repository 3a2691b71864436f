/*
 * Handles two toolbar clicks on the download-order fragment, chosen by the index fixed at
 * construction. Index 0 reveals the search field and its close button, then opens the keyboard on
 * that field. Any other index sets the ringtone adapter's selectAll flag and redraws the list so
 * every row shows as selected.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

class SearchClickListener(val fragment : TabDownloadOrderFragment, val index : Int) : View.OnClickListener
{
    override fun onClick (v: View?)
    {
        // Every use of binding!! throws if the fragment's view binding is null, so this must only
        // run while the view exists.
        when (index)
        {
            0 -> {
                fragment.binding!!.listSearchText.visibility =  View.VISIBLE
                fragment.binding!!.listSearchClose.visibility =  View.VISIBLE

                // キーボードを表示
                fragment.binding!!.listSearchText.requestFocus()
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag 0 asks for the keyboard with no special show options, on the field that was
                // just focused.
                imm.showSoftInput(fragment.binding!!.listSearchText, 0)
            }
            else -> {
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).selectAll = true
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).selectAll = true
            }
        }
    }
}

/*
 * Wired by the title-order tab with mode 1 to the search close button and with mode 0 to the
 * select-all footer. Both branches act directly on the fragment's binding and adapter.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * Mode 0 is wired to the select-all button. Any other value closes the search field.
 */
internal class TitleOrderSearchCloseClickListener(private val fragment: TabTitleOrderFragment,private val mode:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        // The mode is fixed at construction, so each instance always takes the same branch.
        when(mode){
            0->{
                // The flag is set before refresh, so the refreshed rows already see select-all
                // turned on.
                val binding = fragment.binding!!
                (binding.listRingtones.adapter as RingtoneAdapter).selectAll = true
                (binding.listRingtones.adapter as RingtoneAdapter).refresh()
                (binding.listRingtones.adapter as RingtoneAdapter).selectAll = true
            }
            else->{
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden using the clicked view's window token.
                imm.hideSoftInputFromWindow(view.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
                val binding = fragment.binding!!
                binding.listSearchText.visibility = View.GONE
                // The field and its close button are hidden before the text is cleared, so the
                // watcher's empty-query update arrives with the field already gone.
                binding.listSearchClose.visibility = View.GONE
                // Clearing the text fires the fragment's TextWatcher, which sets the search query
                // to an empty string.
                binding.listSearchText.editableText.clear()
                binding.listSearchText.clearFocus()
                // Focus moves to the root view so the hidden field no longer holds it.
                binding.root.rootView.requestFocus()
            }
        }
    }

}

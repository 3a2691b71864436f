/*
 * Reacts to a click in one of two ways fixed by the mode passed in. Mode 0 leaves edit mode: it
 * restores the browse bar, clears the adapter's edit and select-all flags, redraws the list and
 * clears the view model's selection. Any other mode shows the search field and its close button
 * and opens the soft keyboard.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

internal class SearchOpenClickListener(private val fragment: TabTitleOrderFragment,private val mode:Int): View.OnClickListener{
    override fun onClick(view: View) {
        when(mode){
            0->{
                val binding = fragment.binding!!
                binding.listSelectBar.visibility = View.GONE
                binding.listDeleteBar.visibility = View.GONE
                binding.listBrowseBar.visibility = View.VISIBLE
                (binding.listRingtones.adapter as RingtoneAdapter).isEditMode = false
                (binding.listRingtones.adapter as RingtoneAdapter).selectAll = false
                (binding.listRingtones.adapter as RingtoneAdapter).refresh()
                fragment.tabTitleOrderViewModel.clearSelection()
            }
            else->{
                val binding = fragment.binding!!
                binding.listSearchText.visibility = View.VISIBLE
                binding.listSearchClose.visibility = View.VISIBLE
                // The field takes focus first because showSoftInput works on the focused view.
                binding.listSearchText.requestFocus()
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.listSearchText,0)

            }
        }
    }

}

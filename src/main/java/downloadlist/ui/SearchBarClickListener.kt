/*
 * Handles a click on an ArtistTabFragment bar, with the index choosing the action. Index 0 opens
 * the search field and its close button and brings up the keyboard. Any other index leaves
 * selection mode: the browse bar returns, the adapter drops edit mode and select-all and redraws,
 * and the view model's selection is cleared.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

class SearchBarClickListener(
         val fragment: ArtistTabFragment,
         val index: Int,
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
                 0 -> {
     val binding = fragment.binding!!
     binding.listSearchText.visibility = View.VISIBLE
     binding.listSearchClose.visibility = View.VISIBLE

     // Focus is requested first because the input method shows the keyboard only for the view that
     // holds focus.
     binding.listSearchText.requestFocus()
     val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
     inputMethodManager.showSoftInput(binding.listSearchText, 0)
}

                 else -> {
     val binding = fragment.binding!!
     binding.listSelectBar.visibility = View.GONE
     binding.listDeleteBar.visibility = View.GONE

     binding.listBrowseBar.visibility = View.VISIBLE
     (binding.listRingtones.adapter as RingtoneAdapter).isEditMode = false
     (binding.listRingtones.adapter as RingtoneAdapter).selectAll = false
     (binding.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()

     fragment.artistTabViewModel.clearSelection()
}
        }
    }
}

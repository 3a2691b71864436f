package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * Index 0 opens the search field with the keyboard. Any other index leaves search and edit mode
 * and clears the view model's ringtones.
 */
class SearchBarClickListener(
         val fragment: ArtistTabFragment,
         val index: Int,
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
                 0 -> {
     val binding1 = fragment.binding!!
     binding1.listSearchText.visibility = View.VISIBLE
     val binding2 = fragment.binding!!
     binding2.listSearchClose.visibility = View.VISIBLE

     val binding3 = fragment.binding!!
     // Focus must be on the field before showSoftInput, because the keyboard only opens for a
     // focused view.
     binding3.listSearchText.requestFocus()
     val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
     val binding4 = fragment.binding!!
     inputMethodManager.showSoftInput(binding4.listSearchText, 0)
}

                 else -> {
     val binding1 = fragment.binding!!
     binding1.listSelectBar.visibility = View.GONE
     val binding2 = fragment.binding!!
     binding2.listDeleteBar.visibility = View.GONE

     val binding3 = fragment.binding!!
     binding3.listBrowseBar.visibility = View.VISIBLE
     val binding4 = fragment.binding!!
     (binding4.listRingtones.adapter as RingtoneAdapter).isEditMode = false
     val binding5 = fragment.binding!!
     (binding5.listRingtones.adapter as RingtoneAdapter).selectAll = false
     val binding6 = fragment.binding!!
     (binding6.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()

     (fragment.artistTabViewModel).clearSelection()
}
        }
    }
}

/*
 * Handles a click on an ArtistTabFragment control, with the index choosing the action. Index 0
 * closes the search: it hides the keyboard, hides and empties the search field and its close
 * button, and takes focus off the field. Any other index sets select-all on the list adapter and
 * redraws the list.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

class SearchCloseClickListener(
         val fragment: ArtistTabFragment,
         val index: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
                 0 -> {
     val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
     inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
     val binding = fragment.binding!!
     binding.listSearchText.visibility = View.GONE
     binding.listSearchClose.visibility = View.GONE
     binding.listSearchText.editableText.clear()
     binding.listSearchText.clearFocus()
     // Focus moves to the root view so the hidden, emptied field no longer holds it.
     binding.root.rootView.requestFocus()
}

                 else -> {
     val binding = fragment.binding!!
     (binding.listRingtones.adapter as RingtoneAdapter).selectAll = true
     (binding.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
     (binding.listRingtones.adapter as RingtoneAdapter).selectAll = true
}
        }
    }
}

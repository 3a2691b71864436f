package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * Index 0 closes the search field: it hides the keyboard, empties the text and hands focus to the
 * root. Any other index switches the adapter into edit mode and redraws.
 */
class SearchCloseClickListener(
         val fragment: ArtistTabFragment,
         val index: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
                 0 -> {
     val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
     inputMethodManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
     val binding1 = fragment.binding!!
     binding1.listSearchText.visibility = View.GONE
     val binding2 = fragment.binding!!
     binding2.listSearchClose.visibility = View.GONE
     val binding3 = fragment.binding!!
     binding3.listSearchText.editableText.clear()
     val binding4 = fragment.binding!!
     binding4.listSearchText.clearFocus()
     val binding5 = fragment.binding!!
     // Focus moves to the root so the cleared field does not keep focus and reopen the keyboard.
     binding5.root.rootView.requestFocus()
}

                 else -> {
     val binding1 = fragment.binding!!
     (binding1.listRingtones.adapter as RingtoneAdapter).selectAll = true
     val binding2 = fragment.binding!!
     (binding2.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
     val binding3 = fragment.binding!!
     (binding3.listRingtones.adapter as RingtoneAdapter).selectAll = true
}
        }
    }
}

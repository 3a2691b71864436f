/*
 * Click handler wired to two buttons of the download-order tab: index 0 on the search close
 * button, 1 on the select-done button. It reaches straight into the fragment's binding, adapter
 * and view model, so it only works while that fragment's view exists.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * Index 0 closes the search field; any other index returns the list to browsing mode and clears
 * the selection.
 */
class DownloadOrderSearchCloseClickListener(val fragment : TabDownloadOrderFragment, val index : Int) : View.OnClickListener
{
    override fun onClick (v: View?)
    {
        // The index is fixed at construction, so a given instance always takes the same branch.
        when (index)
        {
            0 -> {
                // キーボードを非表示
                val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The window token comes from the clicked view, so v must be non-null here.
                imm.hideSoftInputFromWindow(v!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)

                fragment.binding!!.listSearchText.visibility =  View.GONE
                fragment.binding!!.listSearchClose.visibility =  View.GONE
                // Clearing the text fires the watcher set in onViewCreated, which passes the empty
                // string to searchQuery.
                fragment.binding!!.listSearchText.getEditableText().clear();
                fragment.binding!!.listSearchText.clearFocus(); // フォーカスを外す
                // Focus moves to the root so the hidden field does not keep it.
                fragment.binding!!.root.rootView.requestFocus(); // フォーカスをレイアウト全体に移す
            }
            else ->{
                // 閲覧モードに変更
                fragment.binding!!.listSelectBar.visibility = View.GONE
                // The browse bar replaces the select and delete bars. The adapter's edit-mode and
                // select-all flags are both turned off before a single notifyDataSetChanged, so
                // every row rebinds once in browsing state.
                fragment.binding!!.listDeleteBar.visibility = View.GONE
                fragment.binding!!.listBrowseBar.visibility = View.VISIBLE
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).isEditMode = false

                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).selectAll = false
                // 表示リストの更新
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
                // The selection is also cleared in the tab view model, which lives in the
                // activity's store and so is seen by the other users of that instance.
                fragment.getTabOrderViewModel().clearSelection()
            }
        }
    }
}

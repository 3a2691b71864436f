/*
 * Handles two clicks, chosen by the index fixed at construction. Index 0 enters edit mode: it
 * shows the select and delete bars, hides the browse bar, then sets the adapter's isEditMode and
 * redraws the list. Any other index has the web view's navigator open a page built from a base
 * address and a string resource.
 */
package downloadlist.ui

import android.net.Uri
import android.view.View
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import jp.lorvevel.ringtone.google.R

class ViewSwitchClickListener(val fragment : TabDownloadOrderFragment, val index : Int) : View.OnClickListener
{
    override fun onClick (v: View?)
    {
        // Every index other than 0, not just 1, takes the web-view branch.
        when (index)
        {
            // 編集モードへ変更
            0 -> {
                // These three visibilities are the inverse of the browse-mode branch in
                // DownloadOrderSearchCloseClickListener; keep both in step.
                fragment.binding!!.listSelectBar.visibility = View.VISIBLE
                fragment.binding!!.listDeleteBar.visibility = View.VISIBLE
                fragment.binding!!.listBrowseBar.visibility = View.GONE
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).isEditMode = true
                (fragment.binding!!.listRingtones.adapter as RingtoneAdapter).notifyDataSetChanged()
            }
            // 画面をwebViewに切り替える
            else -> fragment.webViewModel.value.webViewClient.navigator.emitNavigate(Uri.parse("https://app.example" + fragment.getString(R.string.from_none_download)))
        }
    }
}

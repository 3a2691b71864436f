/*
 * Reacts to a click in one of two ways fixed by the mode passed in. Mode 0 switches the list into
 * edit mode: it shows the select and delete bars, hides the browse bar and redraws the adapter.
 * Any other mode sends a page address to the fragment's web view navigator.
 */
package downloadlist.ui

import android.net.Uri
import android.view.View
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter
import jp.lorvevel.ringtone.google.R

internal class ModeClickListener(private val fragment: TabTitleOrderFragment,private val mode:Int):
    View.OnClickListener {
    override fun onClick(view: View) {
        when(mode){
            0->{
                // The !! throws when binding is null, so this needs the fragment's view to exist.
                val binding = fragment.binding!!
                binding.listSelectBar.visibility= View.VISIBLE
                binding.listDeleteBar.visibility= View.VISIBLE
                binding.listBrowseBar.visibility = View.GONE
                (binding.listRingtones.adapter as RingtoneAdapter).isEditMode = true
                (binding.listRingtones.adapter as RingtoneAdapter).refresh()
            }
            else->{
                // Page path comes from a string resource appended to the site root
                val webUri = "https://ringtone-store.example${fragment.getString(R.string.kastumo2_subscribe_url_seg)}"
                fragment.webViewModel.webViewClient.navigator.emitNavigate(Uri.parse(webUri))
            }
        }
    }

}

/*
 * Handles two clicks on the artist tab. Mode 0 switches the list into selection mode, and any
 * other mode opens a web search page through the web view model's navigator.
 */
package downloadlist.ui

import android.net.Uri
import android.view.View
import jp.lorvevel.ringtone.google.downloadlist.adapter.RingtoneAdapter

/**
 * フラグメント用のクリックリスナー
 * @param fragment 親フラグメント
 * @param mode クリックモード (0: 選択モード開始, それ以外: Webページを開く)
 */
class FragmentClickListener(
    private val fragment: ArtistTabFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Needs the fragment's view to exist, because binding is null after onDestroyView.
                val binding = fragment.binding!!
                binding.listSelectBar.visibility = View.VISIBLE
                binding.listDeleteBar.visibility = View.VISIBLE
                binding.listBrowseBar.visibility = View.GONE
                (binding.listRingtones.adapter as RingtoneAdapter).isEditMode = true
                (binding.listRingtones.adapter as RingtoneAdapter).refresh()
            }
            else -> {
                // The resource string is appended to a fixed base address before parsing, so it
                // must hold only the path part.
                val url = fragment.getString(app.R.string.artist_search_url)
                fragment.webViewModel.webViewClient.navigator.emitNavigate(
                    Uri.parse("https://ringtone-web.example$url")
                )
            }
        }
    }
}

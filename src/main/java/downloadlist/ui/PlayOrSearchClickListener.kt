/*
 * One listener class serving two unrelated buttons, chosen by kind. Kind 0 passes a
 * PlayToggleAction and a denial action to the fragment's storage permission request. Any other
 * kind submits the field's text to the activity, which loads a search page. SearchEditorListener
 * reuses the second branch for the keyboard action.
 */
package downloadlist.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.download.RingtoneSearchState
import jp.lorvevel.ringtone.google.tetsujin.MainActivity
import jp.lorvevel.ringtone.google.tetsujin.R

/**
 * [RingtoneSettingFragment] および [MainActivity] 内のクリックリスナーをまとめたクラス。
 * [kind] が 0 のときはプレイボタンのクリックを処理し、
 * それ以外のときは検索テキストによる検索を処理する。
 */
internal class PlayOrSearchClickListener(
    /**
     * [kind] が 0 のときは [RingtoneSettingFragment]、それ以外のときは検索テキストの [EditText]。
     */
    private val target: Any,
    /**
     * 処理の種類を示す値。
     * 0 なら [RingtoneSettingFragment] の処理、それ以外なら [MainActivity] の処理が行われる。
     */
    private val kind: Int,
    /**
     * [kind] が 0 のときは [RingtoneSearchState]、それ以外のときは [MainActivity]。
     */
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // kind decides how both Any parameters are cast; a mismatched pair throws
        // ClassCastException only when clicked.
        when (kind) {
            0 -> {
                val fragment = target as RingtoneSettingFragment
                // view is forced non-null for PlayToggleAction, which is passed to the storage
                // permission request together with the denial action.
                fragment.permissionHelper.requestStoragePermission(
                    PlayToggleAction(extra as RingtoneSearchState, view!!, fragment),
                    RingtonePermissionDeniedAction(fragment)
                )
            }
            else -> {
                val searchText = target as EditText
                val activity = extra as MainActivity
                // Focus is cleared first, whether or not the text turns out to be empty.
                searchText.clearFocus()
                // Not trimmed: "bell" loads search_query followed by "bell", and a lone space
                // counts as non-empty and is sent as is.
                val text = searchText.text.toString()
                // Empty text only clears focus: the keyboard stays up and nothing is loaded.
                if ("" != text) {
                    // キーボードを消す
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                    inputMethodManager.hideSoftInputFromWindow(
                        searchText.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    // The raw text is appended unencoded after the search_query string resource.
                    activity.onSearchSubmitted()
                    // 検索結果表示
                    activity.loadUrl(
                        "https://search.example",
                        activity.getString(R.string.search_query) + text
                    )
                    // 指定した文字列を消す
                    searchText.text.clear()
                }
            }
        }
    }
}

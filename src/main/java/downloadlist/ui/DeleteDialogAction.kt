/*
 * Shows a confirmation alert that asks whether to remove the given ringtones from the download
 * list. The message carries the count of items, and only the positive button acts: it hands the
 * same fragment and list to ConfirmDeleteDownloadsListener.
 */
package downloadlist.ui

import androidx.appcompat.app.AlertDialog
import app.download.Ringtone
import jp.lorvevel.ringtone.google.R

class DeleteDialogAction(private val fragment: TabDownloadOrderFragment, private val items: List<Ringtone>): (() -> Unit) {
    override fun invoke()
    {
        AlertDialog.Builder(fragment.requireContext(), R.style.Theme_MaterialComponents_Light_Dialog_Alert)
            .apply {
                setTitle("")
                setMessage("${items.size}曲をダウンロード一覧から削除しますか？")
                setPositiveButton("削除", ConfirmDeleteDownloadsListener(fragment, items))
                setNegativeButton("キャンセル", null)
            }
            .show()
    }
}

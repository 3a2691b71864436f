/*
 * The role is fixed at construction by action; the pressed button, which, is never read, so every
 * button of the dialog does the same thing.
 */
package app.navigation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.download.Ringtone
import com.google.android.material.snackbar.Snackbar
import downloadlist.ui.TabTitleOrderFragment

/**
 * Dialog buttons: [action] 0 opens the system's write-settings screen for [target]'s package
 * ([owner] is the permission helper), any other value deletes [target]'s ringtones from the title
 * tab ([owner] is that tab).
 */
class WriteSettingsClickListener(
    private val owner: Any,
    private val action: Int,
    private val target: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Uses the target's own package, so the settings page opens on this app's write
                // permission.
                val activity = target as Activity
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName))
                )
            }
            else -> {
                val fragment = owner as TabTitleOrderFragment
                @Suppress("UNCHECKED_CAST")
                val ringtones = target as List<Ringtone>
                // Deletes, clears the selection, then reports, so the snackbar count comes from
                // the list as passed in.
                fragment.downloadListViewModel.deleteRingtones(fragment.requireContext(), ringtones)
                fragment.tabTitleOrderViewModel.clearSelection()
                // Example: a list of three ringtones puts 3 at the start of the message.
                Snackbar.make(fragment.binding!!.snackbar, "${ringtones.size}曲をダウンロード一覧から削除しました", Snackbar.LENGTH_SHORT).show()
                // Back to browsing, as the other tabs do after a delete.
                fragment.binding!!.listSelectDone.callOnClick()
            }
        }
    }
}

/*
 * Positive-button listener of the update dialog. It builds the Play Store details address from the
 * running package name, so one listener fits any application id, and hands it to openExternalUri.
 */
package jp.lorvevel.ringtone.google.web

import android.content.DialogInterface
import android.net.Uri

/**
 * The update dialog's button: opens the app's store page.
 */
class UpdateListener(private val fragment: WebFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.openExternalUri(
            Uri.parse("https://play.google.com/store/apps/details?id=${fragment.requireContext().packageName}")
        )
    }
}

/*
 * Positive-button listener of the outside-site dialog. It keeps the event, so the URI opened is
 * the one from the tap that raised the dialog, and the dialog closes by itself as AlertDialog
 * buttons do.
 */
package jp.lorvevel.ringtone.google.web

import android.content.DialogInterface
import app.download.BrowserEvent

/**
 * The confirm button of the outside-site dialog: opens the URI in another app.
 */
class ExternalBrowserListener(
    private val fragment: WebFragment,
    private val event: BrowserEvent.DispatchExternalBrowser,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.openExternalUri(event.uri)
    }
}

/*
 * Cancels the page's pending JsResult when the alert dialog is cancelled. A null result makes this
 * do nothing.
 */
package app.webview

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * Back or an outside tap: cancels the page's pending alert.
 */
class JsAlertCancelListener(private val result: JsResult?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        result?.cancel()
    }
}

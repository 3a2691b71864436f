/*
 * Confirms the page's pending JsResult whichever button was clicked. A null result makes this do
 * nothing.
 */
package app.webview

import android.content.DialogInterface
import android.webkit.JsResult

/**
 * The alert's OK button: confirms the page's pending alert.
 */
class JsAlertOkListener(private val result: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result?.confirm()
    }
}

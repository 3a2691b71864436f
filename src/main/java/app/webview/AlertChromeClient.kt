/*
 * Shows JavaScript alert() calls as a native dialog, passing the page's JsResult to separate
 * listeners for the OK button and for cancelling.
 */
package app.webview

import android.app.AlertDialog
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import jp.lorvevel.ringtone.google.R

class AlertChromeClient : WebChromeClient() {
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (view == null)
            throw IllegalStateException("WebView cannot be null")
        AlertDialog.Builder(view.context)
            .setMessage(message)
            .setTitle(null)
            // Positive button label from the app's string resources
            .setPositiveButton(R.string.js_alert_ok, JsAlertOkListener(result))
            .setOnCancelListener(JsAlertCancelListener(result))
            .create()
            .show()

        // Returning true tells WebView the alert is handled here, so it shows no default dialog.
        return true
    }
}

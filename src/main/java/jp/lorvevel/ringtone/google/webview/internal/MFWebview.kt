/*
 * A WebView whose single-argument loadUrl always sends the extraHeaders map, which is empty by
 * default.
 */
package jp.lorvevel.ringtone.google.webview.internal

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class MFWebview(context: Context, attributeSet: AttributeSet) :
    WebView(context, attributeSet) {
    var extraHeaders: Map<String, String> = HashMap()

    override fun loadUrl(url: String) {
        // Calls the two-argument overload, so this override is not re-entered.
        this.loadUrl(url, extraHeaders)
    }
}

package app.webview

import android.net.Uri

class WebViewProxy(
    pageStarted: (Uri) -> Unit,
    urlOverride: (Uri) -> Unit,
    requestIntercepted: (Uri) -> Unit,
    pageFinished: (Uri) -> Unit,
) {
    val pageStarted: (Uri) -> Unit = pageStarted
    val urlOverride: (Uri) -> Unit = urlOverride
    val requestIntercepted: (Uri) -> Unit = requestIntercepted
    val pageFinished: (Uri) -> Unit = pageFinished
}

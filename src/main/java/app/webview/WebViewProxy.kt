/*
 * Holds the four callbacks that WebView events are forwarded to, plus a Navigator that sends
 * app-initiated URLs through the same urlOverride callback.
 */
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

    /**
     * Opens a URL from the app's side (home page, menus, redirects) the way the page's own links
     * are opened.
     */
    val navigator = Navigator(urlOverride)

    class Navigator(private val urlOverride: (Uri) -> Unit) {
        fun emitNavigate(uri: Uri) {
            urlOverride(uri)
        }

        // Same as emitNavigate; neither method loads the URL into a WebView itself.
        fun load(uri: Uri) = emitNavigate(uri)
    }
}

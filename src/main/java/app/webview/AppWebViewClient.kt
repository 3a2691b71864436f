/*
 * Forwards WebView navigation events to the callbacks in a WebViewProxy, so the app decides what
 * happens to each URL. Every link the page follows is cancelled and reported through urlOverride.
 * Main-frame requests are reported before they load, and page start and finish are reported as
 * they happen. A main-frame load error replaces the page with a local HTML template filled with
 * the error text and the failed URL. HTTP auth challenges are answered with fixed credentials
 * taken from AppInfo.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.navigation.AppInfo

class AppWebViewClient(
    private val appInfo: AppInfo,
    private val webviewProxy: WebViewProxy,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Flushing writes cookies set during the load to storage before the proxy reacts to the
        // finished page.
        CookieManager.getInstance().flush()
        webviewProxy.pageFinished(Uri.parse(url))
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url != null)
            webviewProxy.pageStarted(Uri.parse(url))
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        val isMainFrame = request.isForMainFrame
        // Failures of sub-resources such as images are ignored, so one broken asset doesn't
        // replace the whole page.
        if (!isMainFrame) return

        val html = view.context.assets.open("template/error.html")
            .bufferedReader()
            .use { it.readText() }

        // HTML-encoding keeps the error text and URL from being parsed as markup inside the
        // template.
        val map = listOf(
            "{{errorTag}}" to TextUtils.htmlEncode(error.description.toString()),
            "{{loadingFailedUrl}}" to TextUtils.htmlEncode(request.url.toString()),
        )
        val newHtml = map.fold(html) { acc, item ->
            acc.replace(item.first, item.second)
        }

        view.loadDataWithBaseURL(null, newHtml, "text/html", "UTF-8", null)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String,
    ) {
        handler.proceed(appInfo.tag, appInfo.label)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {
        if (request.isForMainFrame) {
            webviewProxy.requestIntercepted(request.url)
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        webviewProxy.urlOverride(request.url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        webviewProxy.urlOverride(uri)
        return true
    }
}

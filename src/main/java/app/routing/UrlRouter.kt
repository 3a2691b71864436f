/*
 * Classifies URIs by scheme and host. matches accepts only http or https with a host in siteHosts,
 * and getHostWhiteList accepts any scheme whose host is in hostWhiteList. Both compare the whole
 * host by list membership, so a subdomain of a listed host matches neither, and neither does a URI
 * with no host.
 */
package app.routing

import android.net.Uri
import app.navigation.ConfigSource
import app.webview.NativeCallHandler

/**
 * Sorts the URLs the web view opens: pages of the app's own site, its native routes, and the
 * whitelisted outside hosts that may open inside the web view.
 */
internal class UrlRouter(
    private val environment: ConfigSource,
    val routes: Map<String, NativeCallHandler>,
) {
    /**
     * True for an http(s) page of the app's site.
     */
    fun matches(uri: Uri): Boolean =
        (uri.scheme == "https" || uri.scheme == "http") && uri.host in siteHosts

    companion object {
        /** The app's site, under the host names the code loads it with. */
        val siteHosts = listOf(
            "ringtone.example",
            "app.example",
            "ringtone-web.example",
            "ringtone-store.example",
            "search.example",
        )

        /** Outside hosts (payment and partner pages) that stay inside the web view. */
        val hostWhiteList = listOf("partner.example", "payment.example")

        @JvmStatic
        fun getHostWhiteList(uri: Uri): Boolean = uri.host in hostWhiteList
    }
}

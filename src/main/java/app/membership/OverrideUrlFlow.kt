/*
 * Emits exactly one routing decision per collection.
 */
package app.membership

import android.net.Uri
import app.download.BrowserEvent
import app.routing.UrlRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The event for a URL the page opens: a native route of the site runs natively, other site pages
 * and whitelisted hosts load in the web view, and any other URL goes to an outside app.
 */
internal fun overrideUrlFlow(router: UrlRouter, uri: Uri): Flow<BrowserEvent> = flow {
    val event = when {
        // Checked first, because a site URL whose path is a route key would also pass the next
        // test. Example: a site URL with an unrouted path falls through to the web view.
        router.matches(uri) && router.routes.containsKey(uri.path) ->
            BrowserEvent.DispatchNativeCall(uri)
        router.matches(uri) || UrlRouter.getHostWhiteList(uri) ->
            BrowserEvent.DispatchWebView(uri)
        else -> BrowserEvent.DispatchExternalBrowser(uri)
    }
    emit(event)
}

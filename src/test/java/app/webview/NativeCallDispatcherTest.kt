/*
 * Robolectric tests for turning native-call URLs into download intents and for routing page URLs.
 * The dispatch helper collects the intent that dispatch emits for one URI. The routing test builds
 * a router from an empty config and the dispatcher's handlers, then checks which browser event the
 * first emission of overrideUrlFlow gives for native, web, payment and mail links.
 */
package app.webview

import android.net.Uri
import app.download.BrowserEvent
import app.download.DownloadIntent
import app.membership.overrideUrlFlow
import app.navigation.DefaultConfigSource
import app.routing.UrlRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeCallDispatcherTest {
    private fun dispatch(url: String): DownloadIntent = runBlocking {
        var result: DownloadIntent? = null
        // The lambda collector keeps the value that dispatch emits; if nothing is emitted, the !!
        // below throws NullPointerException.
        FlowCollector<DownloadIntent> { result = it }.dispatch(NativeCallDispatcher(), Uri.parse(url))
        result!!
    }

    @Test
    fun forcedUpdateFromTheQuery() {
        // is_forced_update=1 gives true; without the parameter the update is not forced.
        assertEquals(DownloadIntent.UpdateRequested(true), dispatch("https://app.example/native/app/update?is_forced_update=1"))
        assertEquals(DownloadIntent.UpdateRequested(false), dispatch("https://app.example/native/app/update"))
    }

    @Test
    fun trackInfoWithAShortRidIsCancelled() {
        // rid=abc still yields a cancel even though the other track fields are present.
        val intent = dispatch("https://app.example/native/track/info?rid=abc&title=t&artist=a&file=f.m4a")
        assertEquals(DownloadIntent.CancelDownloadRingtone::class, intent::class)
    }

    @Test
    fun unknownPathOpens() {
        // An unmatched native path falls back to Open.
        assertEquals(DownloadIntent.Open, dispatch("https://app.example/native/nothing"))
    }

    @Test
    fun pageUrlsRouteToNativeInPlaceOrOutside() = runBlocking {
        // An empty config map means these routes come from the router's defaults and the
        // dispatcher's handlers alone.
        val router = UrlRouter(DefaultConfigSource(linkedMapOf()), NativeCallDispatcher().handlers)
        suspend fun route(url: String) = overrideUrlFlow(router, Uri.parse(url)).first()
        // A native path over https on this host is handled in the app.
        assertEquals(BrowserEvent.DispatchNativeCall::class, route("https://ringtone.example/native/app/close")::class)
        // An unknown native path over http stays in the web view instead of becoming a native
        // call.
        assertEquals(BrowserEvent.DispatchWebView::class, route("http://app.example/native/unknown")::class)
        assertEquals(BrowserEvent.DispatchWebView::class, route("https://payment.example/pay")::class)
        // A host that only starts with the payment host's name opens outside the app.
        assertEquals(BrowserEvent.DispatchExternalBrowser::class, route("https://payment.example.other/pay")::class)
        // Non-web schemes such as mailto go to an external app.
        assertEquals(BrowserEvent.DispatchExternalBrowser::class, route("mailto:shop@ringtone.example")::class)
    }
}

/*
 * Closed set of browser events; Dismissed has no data, Loading carries a path string and every
 * other case a Uri.
 */
package app.download

import android.net.Uri

sealed class BrowserEvent {
    object Dismissed: BrowserEvent()
    data class Loading(val path: String): BrowserEvent()
    data class PageLoaded(val uri: Uri): BrowserEvent()
    data class DispatchWebView(val uri: Uri): BrowserEvent()
    data class DispatchExternalBrowser(val uri: Uri): BrowserEvent()
    data class DispatchNativeCall(val uri: Uri): BrowserEvent()
}

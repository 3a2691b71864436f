/*
 * Turns a native-call URI into a DownloadIntent and emits it: the query parameters become a map,
 * and the URI path selects the handler that reads them.
 */
package app.webview

import android.net.Uri
import app.download.DownloadIntent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DownloadIntent>.dispatch(dispatcher: NativeCallDispatcher, uri: Uri) {
    val params = hashMapOf<String, String>()
    for (name in uri.queryParameterNames) {
        val value = uri.getQueryParameter(name)
        if (value != null) {
            params[name] = value
        }
    }

    // Falls back to Open when no handler is registered for the path
    val handler = dispatcher.handlers[uri.path]
    val intent = handler?.handle(params) ?: DownloadIntent.Open

    emit(intent)
}

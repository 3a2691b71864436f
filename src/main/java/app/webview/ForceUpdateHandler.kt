/*
 * Requests an app update that is forced only when is_forced_update equals "1"; an absent or other
 * value gives an optional update.
 */
package app.webview

import app.download.DownloadIntent

class ForceUpdateHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        val isForcedUpdate = params["is_forced_update"]?.let { it == "1" } ?: false
        return DownloadIntent.UpdateRequested(isForcedUpdate)
    }
}

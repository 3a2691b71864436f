/*
 * Native call handler that ignores its parameters and always returns DownloadIntent.Refresh.
 */
package app.webview

import app.download.DownloadIntent

class RestoreHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Refresh
    }
}

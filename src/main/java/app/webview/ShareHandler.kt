/*
 * Native call handler that ignores its parameters and always returns DownloadIntent.Share.
 */
package app.webview

import app.download.DownloadIntent

class ShareHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Share
    }
}

/*
 * Answers a native close call with DownloadIntent.Close and ignores params.
 */
package app.webview

import app.download.DownloadIntent

class CloseHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Close
    }
}

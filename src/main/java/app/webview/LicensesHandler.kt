/*
 * Answers the licenses call with DownloadIntent.Dismiss and ignores params.
 */
package app.webview

import app.download.DownloadIntent

class LicensesHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Dismiss
    }
}

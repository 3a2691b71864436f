/*
 * Native call handler that ignores its parameters and always returns DownloadIntent.Retry.
 */
package app.webview

import app.download.DownloadIntent

class PaymentHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Retry
    }
}

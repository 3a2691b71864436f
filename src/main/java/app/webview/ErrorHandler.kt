package app.webview

import app.download.DownloadIntent

class ErrorHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Retry
    }
}

package app.webview

import app.download.DownloadIntent

class InvalidHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Dismiss
    }
}

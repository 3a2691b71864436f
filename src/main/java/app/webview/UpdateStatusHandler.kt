package app.webview

import app.download.DownloadIntent

class UpdateStatusHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Close
    }
}

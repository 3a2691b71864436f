package app.webview

import app.download.DownloadIntent

class OkHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        return DownloadIntent.Share
    }
}

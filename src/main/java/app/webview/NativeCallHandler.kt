/*
 * Contract for handlers that turn a native call's query parameters into one DownloadIntent.
 */
package app.webview

import app.download.DownloadIntent

interface NativeCallHandler {
    suspend fun handle(params: HashMap<String, String>): DownloadIntent
}

package app.webview

/**
 * Native calls from the page: each native path runs its handler with the URL's query parameters.
 */
class NativeCallDispatcher {
    val handlers: Map<String, NativeCallHandler> = mapOf(
        "/native/track/info" to TrackInfoHandler(),
        "/native/app/update" to ForceUpdateHandler(),
        "/native/device/payment" to ErrorHandler(),
        "/native/device/restore" to EmptyHandler(),
        "/native/app/licenses" to InvalidHandler(),
        "/native/app/close" to UpdateStatusHandler(),
        "/native/app/share" to OkHandler(),
    )
}

/*
 * Maps each native path to a handler instance created once per dispatcher. Keys are whole paths,
 * so looking up "/native/app/close/" with a trailing slash returns null.
 */
package app.webview

/**
 * Native calls from the page: each native path runs its handler with the URL's query parameters.
 */
class NativeCallDispatcher {
    val handlers: Map<String, NativeCallHandler> = mapOf(
        "/native/track/info" to TrackInfoHandler(),
        "/native/app/update" to ForceUpdateHandler(),
        "/native/device/payment" to PaymentHandler(),
        "/native/device/restore" to RestoreHandler(),
        "/native/app/licenses" to LicensesHandler(),
        "/native/app/close" to CloseHandler(),
        "/native/app/share" to ShareHandler(),
    )
}

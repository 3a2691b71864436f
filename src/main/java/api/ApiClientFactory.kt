/*
 * Builds OkHttp clients whose single interceptor stamps fixed headers on every request; the
 * redirect flag decides whether OkHttp follows 3xx answers or returns them to the caller.
 */
package api

import okhttp3.OkHttpClient

/**
 * OkHttp clients for the app's API: every request carries the app's headers.
 */
object ApiClientFactory {
    /**
     * [stopAtRedirects] is true for the session API, whose callers read the 302 answer and its
     * Location themselves; file downloads follow redirects.
     */
    @JvmStatic
    fun createClient(headers: Map<String, String>, stopAtRedirects: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header replaces any value of the same name already on the request, so the map
                // wins over a header the caller set.
                headers.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .followRedirects(!stopAtRedirects)
            .followSslRedirects(!stopAtRedirects)
            .build()
}

/*
 * Fetches one ringtone file by its name.
 */
package api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The API's ringtone files, read as raw bytes (no converter is needed).
 */
interface RingtoneApi {
    /**
     * Streaming leaves the body unbuffered; the caller reads it incrementally and must close it.
     */
    @Streaming
    @GET("ringtones/{file}")
    suspend fun download(@Path("file") file: String): ResponseBody
}

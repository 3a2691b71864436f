/*
 * Declares the membership calls: a status read, and three posts whose raw responses are returned
 * whole so callers can read the status code and headers.
 */
package api

import jp.lorvevel.ringtone.google.model.MemberStatusResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The API's member calls. subscribe and restore take the base64 purchase JSON and its signature
 * and answer a redirect whose path the web screen loads.
 */
interface SessionApi {
    /**
     * The parsed body is returned directly, so a non-2xx answer throws instead of returning.
     */
    @GET("api/member/status")
    suspend fun memberStatus(): MemberStatusResponse

    @FormUrlEncoded
    @POST("api/subscribe")
    suspend fun subscribe(@Field("payload") payload: String, @Field("signature") signature: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("api/restore")
    suspend fun restore(@Field("payload") payload: String, @Field("signature") signature: String): Response<ResponseBody>

    @POST("api/cancel")
    suspend fun cancel(): Response<ResponseBody>
}

/*
 * Wraps an ok flag and an optional MemberStatus payload.
 */
package jp.lorvevel.ringtone.google.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MemberStatusResponse(
    val ok: Boolean,
    val data: MemberStatus?
)

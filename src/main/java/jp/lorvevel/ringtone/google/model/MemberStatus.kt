/*
 * Holds one boolean membership flag that Moshi maps to the JSON key is_member.
 */
package jp.lorvevel.ringtone.google.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MemberStatus(@Json(name = "is_member") val isMember: Boolean)

/*
 * Holds ringtone metadata in snake_case fields; the extension properties below expose rid and
 * title as ringtoneId and ringtoneName.
 */
package app.download

import java.util.Date

/**
 * Omitted flags default to false and both dates to construction time.
 */
data class DownloadRingtoneModel (
    val rid: String,
    val title: String,
    val title_kana: String?,
    val artist: String,
    val artist_kana: String,
    val tieup: String?,
    val filename: String,
    val is_music: Boolean = false,
    val is_ringtone: Boolean = false,
    val is_notification: Boolean = false,
    val is_alarm: Boolean = false,
    val created_at: Date = Date(),
    val updated_at: Date = Date()
        )

val DownloadRingtoneModel.ringtoneId get() = rid
val DownloadRingtoneModel.ringtoneName get() = title

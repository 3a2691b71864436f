package app.download

import java.util.Date

/**
 * contentUri is the only var, yet still counts in equals and hashCode.
 */
data class Ringtone (
    val id: Int,
    val rid: String,
    val title: String,
    val titleKana: String?,
    val artist: String,
    val artistKana: String?,
    val tieup: String?,
    var contentUri: String,
    val createdAt: Date,
    val updatedAt: Date
        )

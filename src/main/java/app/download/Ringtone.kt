/*
 * Ringtone record; @JvmField makes each property a plain public field for Java callers, and
 * contentUri alone can be reassigned.
 */
package app.download

import java.util.Date

data class Ringtone (
    @JvmField val id: Int,
    @JvmField val rid: String,
    @JvmField val title: String,
    @JvmField val titleKana: String?,
    @JvmField val artist: String,
    @JvmField val artistKana: String?,
    @JvmField val tieup: String?,
    @JvmField var contentUri: String,
    @JvmField val createdAt: Date,
    @JvmField val updatedAt: Date
        )

val Ringtone.voiceName get() = title

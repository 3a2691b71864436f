/*
 * Builds a ringtone download request from native-call parameters, using an empty string for any
 * missing field, then validates the result.
 */
package app.webview

import app.download.DownloadIntent
import app.download.DownloadRingtoneModel
import app.download.ringtoneId

class TrackInfoHandler : NativeCallHandler {
    override suspend fun handle(params: HashMap<String, String>): DownloadIntent {
        val ringtoneId = params["rid"] ?: ""
        val title = params["title"] ?: ""
        val titleKana = params["title_kana"] ?: ""
        val artist = params["artist"] ?: ""
        val artistKana = params["artist_kana"] ?: ""
        val tieup = params["tieup"] ?: ""
        val filename = params["file"] ?: ""
        val model = DownloadRingtoneModel(
            ringtoneId,
            title,
            titleKana,
            artist,
            artistKana,
            tieup,
            filename,
        )
        // Filename, artist and title must be non-empty, and the id must be exactly ten word
        // characters; for example, rid "abc" fails.
        val conditions = listOf<Pair<String, Regex>>(
            model.filename to Regex(".+"),
            model.artist to Regex(".+"),
            model.title to Regex(".+"),
            model.ringtoneId to Regex("\\w{10}"),
        )
        // The first failed check returns a cancel intent that still carries the model; only a
        // model passing all four checks is downloaded.
        for ((value, pattern) in conditions) {
            if (!pattern.matches(value)) {
                return DownloadIntent.CancelDownloadRingtone(model)
            }
        }

        return DownloadIntent.DownloadRingtone(model)
    }
}

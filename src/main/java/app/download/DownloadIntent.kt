/*
 * Six intents are data-free singletons; the two ringtone intents carry the whole model and
 * UpdateRequested only a forced flag.
 */
package app.download

sealed class DownloadIntent {
    object Dismiss: DownloadIntent()
    object Retry: DownloadIntent()
    object Refresh: DownloadIntent()
    object Close: DownloadIntent()
    data class DownloadRingtone(val downloadRingtoneModel: DownloadRingtoneModel): DownloadIntent()
    data class CancelDownloadRingtone(val downloadRingtoneModel: DownloadRingtoneModel): DownloadIntent()
    data class UpdateRequested(val isForced: Boolean): DownloadIntent()
    object Open: DownloadIntent()
    object Share: DownloadIntent()
}

/*
 * Closed set of download stages; Start holds a DownloadRingtoneModel, InProgress and Success a
 * Ringtone, and Failure a FailureReason.
 */
package app.download

sealed class DownloadState {
    object Idle: DownloadState()
    data class Start(val downloadRingtone: DownloadRingtoneModel): DownloadState()
    data class InProgress(val ringtone: Ringtone, val progressPercentage: Int): DownloadState()
    data class Success(val ringtone: Ringtone): DownloadState()
    data class Failure(val reason: FailureReason): DownloadState()
}

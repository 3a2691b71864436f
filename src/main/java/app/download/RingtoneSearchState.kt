/*
 * Search outcome: still searching, not found, or a found Ringtone.
 */
package app.download

sealed class RingtoneSearchState {
    object Searching: RingtoneSearchState()
    object NotFound: RingtoneSearchState()
    data class FoundRingtone(val ringtone: Ringtone): RingtoneSearchState()
}

/*
 * Reads the current default ringtone, alarm and notification sound URIs from RingtoneManager for
 * the given context. Each returns null when no sound is set for that type.
 */
package app.tracking

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.analytics.FirebaseAnalyticsEvent

/** The system's current ringtone, alarm and notification sounds, and the analytics they are logged to. */
class AnalyticsTracker(val analytics: FirebaseAnalyticsEvent) {
    fun ringtoneUri(context: Context): Uri? =
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)

    fun alarmUri(context: Context): Uri? =
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)

    fun notificationUri(context: Context): Uri? =
        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
}

/*
 * Repairs the MediaStore URIs stored for saved ringtones, once, gated by a preference flag. For
 * each stored ringtone whose local "<rid>_<title>.aac" file exists, doWork queries the stored URI.
 * If the entry is found, it rewrites the URI to the external-content form built from its _ID. If
 * not, insertRingtoneUri creates a fresh entry pointing at the file. Analytics events mark the
 * start and end of the run, and any exception returns failure without setting the flag.
 */
package jp.lorvevel.ringtone.google.migration

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.analytics.FirebaseAnalyticsEvent
import app.navigation.AppInfo
import app.download.Ringtone
import repository.RingtoneRepository
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * ローカルに保存されているファイルが正しい前提で、MediaStoreに再度インサートして、MediaStoreだけ復旧する
 */
class RecoveryRingtoneUriWorker(
    context: Context,
    params: WorkerParameters,
    private val appInfo: AppInfo,
    private val ringtoneRepository: RingtoneRepository,
    private val firebaseAnalyticsEvent: FirebaseAnalyticsEvent
) : CoroutineWorker(context, params) {

    /**
     * Absolute base folder ending in a separator. insertRingtoneUri appends the file name directly
     * to it.
     */
    private val ringtoneBasePath = "${Environment.getExternalStorageDirectory()}" +
            "${File.separator}${Environment.DIRECTORY_NOTIFICATIONS}" +
            "${File.separator}${context.packageName}${File.separator}"

    override suspend fun doWork(): Result = coroutineScope {
        try {
            val preferences = appInfo.preferences
            // The flag is set only after the whole loop succeeds. A failed run is repeated in full
            // next time.
            if (preferences.getBoolean("0_is_recovery_ringtone_uri_key", false).not()) {
                val beforeBundle = Bundle().apply {
                    putString("item_id", "execute")
                    putString("content_type", "mediastore_recovery")
                }
                firebaseAnalyticsEvent.analytics.logEvent("select_content", beforeBundle)
                ringtoneRepository.dao.getAllList().forEach { ringtone ->
                    val ringtoneName = "${ringtone.rid}_${ringtone.title}.aac"
                    val localFilePath = "${ringtoneBasePath}${File.separator}$ringtoneName"
                    // Ringtones without a local file are left unchanged.
                    if (File(localFilePath).exists()) {
                        val resolver = ringtoneRepository.mediaStore.resolver
                        val cursor = resolver.query(
                            Uri.parse(ringtone.contentUri),
                            arrayOf(MediaStore.Audio.AudioColumns._ID),
                            null, null, null)
                        // A null cursor skips the ringtone without inserting anything.
                        cursor?.use {
                            if (it.moveToFirst()) {
                                val mediaStoreUri =
                                    ContentUris.appendId(
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon(),
                                        it.getLong(it.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                                    ).build()
                                // For example, _ID 42 gives EXTERNAL_CONTENT_URI with "/42"
                                // appended. The record is written only when that URI differs from
                                // the stored one.
                                if (mediaStoreUri != Uri.parse(ringtone.contentUri)) {
                                    ringtone.contentUri = mediaStoreUri.toString()
                                    ringtoneRepository.dao.update(ringtone)
                                }
                            } else {
                                // The entry has vanished, so a new one is inserted and its URI is
                                // stored instead.
                                ringtone.contentUri =
                                    insertRingtoneUri(ringtone, ringtoneBasePath, ringtoneName).toString()
                                ringtoneRepository.dao.update(ringtone)
                            }
                        }
                    }
                }
                val afterBundle = Bundle().apply {
                    putString("item_id", "done")
                    putString("content_type", "mediastore_recovery")
                }
                firebaseAnalyticsEvent.analytics.logEvent("select_content", afterBundle)
                preferences.edit {
                    putBoolean("0_is_recovery_ringtone_uri_key", true)
                }
            }
            Result.success()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Failure stops the loop at the first exception. Ringtones already updated keep their
            // new URIs.
            Result.failure()
        }
    }

    /**
     * Describes the file by its absolute DATA path on every Android version and inserts it at the
     * repository's MediaStore URI. A null result throws, so doWork ends in failure.
     */
    private fun insertRingtoneUri(ringtone: Ringtone, ringtoneBasePath: String, ringtoneName: String): Uri {
        val values = ContentValues()
        values.put(MediaStore.Audio.AudioColumns.TITLE, ringtone.title)
        values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "audio/aac")
        values.put(MediaStore.Audio.Media.DATA, "${ringtoneBasePath}${ringtoneName}")
        values.put(MediaStore.Audio.Media.IS_MUSIC, true)
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        val mediaStore = ringtoneRepository.mediaStore
        return mediaStore.resolver.insert(mediaStore.uri, values)
            ?: throw Exception("ここは独自の例外クラスにする")
    }
}

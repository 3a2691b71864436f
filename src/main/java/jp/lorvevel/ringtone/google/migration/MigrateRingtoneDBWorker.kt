/*
 * Moves ringtones recorded in the legacy SQLite table music_list into the Room ringtone table,
 * once per install, gated by a preference flag. doWork reads every legacy row and hands each row
 * whose local file still exists to copyRingtoneToMediaStore. That method renames the row's
 * existing MediaStore entry to "<rid>_<title>.aac" under the notifications folder and returns its
 * URI. Rows that return a URI become Ringtone records, which are upserted in one batch. The flag
 * is then set whether or not any rows were found or copied.
 */
package jp.lorvevel.ringtone.google.migration

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation.AppInfo
import app.download.Ringtone
import music.MusicDbHelper
import music.MusicRow
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Date
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import kotlinx.coroutines.coroutineScope

class MigrateRingtoneDBWorker(
    context: Context,
    params: WorkerParameters,
    private val appInfo: AppInfo
) : CoroutineWorker(context, params) {

    /**
     * Relative path "Notifications/<package>/" with a trailing separator. Callers append the file
     * name straight after it, so the trailing separator must stay.
     */
    private val ringtoneDirPath =
        "${Environment.DIRECTORY_NOTIFICATIONS}${File.separator}${context.packageName}${File.separator}"

    /**
     * Always returns success, and the flag at the end is set even when some rows fail, so failed
     * rows are never retried.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val helper = MusicDbHelper(applicationContext, "music.db", null, 1)
        val db = helper.writableDatabase
        val preferences = appInfo.preferences
        if (!preferences.getBoolean("0_is_db_migrated_key", false)) {
            // Checks sqlite_master so that installs that never had the legacy table skip straight
            // to setting the flag.
            val isExistDB = db.rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='music_list';",
                null
            ).use {
                it.moveToFirst()
                // COUNT(*) yields exactly "1" when the table exists and "0" otherwise.
                it.getString(0) == "1"
            }
            if (isExistDB) {
                val musicList = mutableListOf<MusicRow>()
                db.query(
                    "music_list",
                    arrayOf(
                        "id", "rid", "filepath", "content_uri", "title", "title_kana",
                        "artist", "artist_kana", "tieup", "update_at"
                    ),
                    null, null, null, null, null
                ).use {
                    while (it.moveToNext()) {
                        musicList.add(MusicDbHelper.readRow(it))
                    }
                }
                if (musicList.isNotEmpty()) {
                    val ringtoneDao = AppDatabase.getInstance(applicationContext).ringtoneDao()
                    val ringtoneList = arrayListOf<Ringtone>()
                    val resolver = applicationContext.contentResolver
                    musicList.forEach { row ->
                        val ringtoneName = "${row.rid}_${row.title}.aac"
                        try {
                            // contentUri ends up null when filepath is null, the file is gone, or
                            // the copy failed. In each case return@forEach skips just this row.
                            val contentUri = row.filepath?.let {
                                val localRingtoneFile = File(it)
                                if (localRingtoneFile.exists()) {
                                    // Shadows the field. Below Q the path is made absolute under
                                    // external storage, because it is used as a DATA path and a
                                    // directory there. From Q on it stays relative for
                                    // RELATIVE_PATH.
                                    val ringtoneDirPath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        "${Environment.getExternalStorageDirectory()}${File.separator}$ringtoneDirPath"
                                    } else {
                                        ringtoneDirPath
                                    }
                                    copyRingtoneToMediaStore(resolver, row, localRingtoneFile, ringtoneDirPath, ringtoneName)
                                } else {
                                    null
                                }
                            } ?: return@forEach
                            // Parses update_at with the default-locale date format. A value that
                            // cannot be parsed falls back to the current time, and that one date
                            // fills both createdAt and updatedAt.
                            val format = DateFormat.getDateInstance()
                            val createdAt = runCatching { format.parse(row.updateAt) }.getOrNull() ?: Date()
                            try {
                                ringtoneList.add(
                                    Ringtone(
                                        id = 0, rid = row.rid, title = row.title, titleKana = row.titleKana, artist = row.artist,
                                        artistKana = row.artistKana, tieup = row.tieup, contentUri = contentUri,
                                        createdAt = createdAt, updatedAt = createdAt
                                    )
                                )
                            } catch (e: NullPointerException) {
                                // rows with missing values are skipped
                            }
                        } catch (se: SecurityException) {
                            // The failing row is logged and skipped, and the loop continues with
                            // the next row.
                            FirebaseCrashlytics.getInstance().recordException(se)
                        }
                    }
                    // A single batch write after the loop. It may be empty if every row was
                    // skipped.
                    ringtoneDao.upsertAll(ringtoneList)
                }
            }
            preferences.edit {
                putBoolean("0_is_db_migrated_key", true)
            }
        }
        helper.close()
        Result.success()
    }

    /**
     * Moves the existing entry at row.contentUri rather than inserting a new one. Returns that URI
     * string on success, or null after any failure.
     */
    private fun copyRingtoneToMediaStore(resolver: ContentResolver, row: MusicRow, localRingtoneFile: File, ringtoneDirPath: String, ringtoneName: String): String? {
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.TITLE, row.title)
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/aac")
        // ARTIST is only written from R onward. Older versions keep whatever artist the entry
        // already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.Audio.Media.ARTIST, row.artist)
        }
        // Q and above place the entry by relative folder plus display name. Older versions place
        // it by its absolute file path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, ringtoneDirPath)
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, ringtoneName)
        } else {
            values.put(MediaStore.Audio.Media.DATA, "${ringtoneDirPath}${ringtoneName}")
        }
        // The entry is marked usable as music, ringtone, notification and alarm sound alike.
        values.put(MediaStore.Audio.Media.IS_MUSIC, true)
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        try {
            val uri = Uri.parse(row.contentUri)
            val selection: String
            val selectionArgs: Array<String>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Finds any entry already sitting at the target name and folder. It is deleted
                // first so the renamed entry does not clash with it.
                selection = "${MediaStore.Audio.Media.DISPLAY_NAME} = ? AND ${MediaStore.Audio.Media.RELATIVE_PATH} = ?"
                selectionArgs = arrayOf(ringtoneName, ringtoneDirPath)
            } else {
                // mkdir creates only the last level, so the parent folders must already exist.
                val ringtoneDir = File(ringtoneDirPath)
                if (ringtoneDir.exists().not()) {
                    ringtoneDir.mkdir()
                }
                selection = "${MediaStore.Audio.Media.DATA} = ?"
                selectionArgs = arrayOf("${ringtoneDirPath}${ringtoneName}")
            }
            resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)
            // Renames the existing entry in place, so its ID and URI stay the same.
            resolver.update(uri, values, null, null)
            // Below Q, the local file's bytes are written to the new DATA path, reading the whole
            // file into memory at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                resolver.openFileDescriptor(uri, "w", null).use {
                    FileOutputStream(File("${ringtoneDirPath}${ringtoneName}")).use { fos ->
                        fos.write(localRingtoneFile.readBytes())
                        fos.flush()
                        fos.close()
                    }
                }
            }
            // The source file is removed only after the update and any copy have succeeded. The
            // result of delete is ignored.
            localRingtoneFile.delete()

            return uri.toString()
        } catch (t: Throwable) {
            // Any failure, including a null or malformed contentUri, is logged. The caller then
            // receives null and skips the row.
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        return null
    }
}

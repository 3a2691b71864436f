/*
 * Wraps the MediaStore steps of a download: create an entry, open the place to write, publish, or
 * delete on failure. From Q on, the entry is pending and is written through its content URI; below
 * Q it points at a file path under the external storage root, which is written directly. Failures
 * on this side are raised as StorageException, so the flow can tell them from network errors.
 */
package app.membership

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.download.DownloadRingtoneModel
import app.navigation.AppInfo
import java.io.File
import java.io.OutputStream
import repository.RingtoneRepository

/**
 * Downloads a ringtone the page asks for into the app's notifications folder in MediaStore and
 * stores its row; downloadRingtoneFlow is the flow of its states.
 */
class DownloadRingtoneUseCase(
    internal val repository: RingtoneRepository,
    internal val appInfo: AppInfo
) {
    /** The same folder and file name the migration and recovery workers use. */
    internal val ringtoneDirPath =
        "${Environment.DIRECTORY_NOTIFICATIONS}${File.separator}${appInfo.packageName}${File.separator}"

    /**
     * Example: rid 12 and title Bell give 12_Bell.aac.
     */
    internal fun ringtoneName(model: DownloadRingtoneModel) = "${model.rid}_${model.title}.aac"

    /** A new MediaStore entry for the file; on Q and later it stays pending until [publish]. */
    internal fun createEntry(model: DownloadRingtoneModel): Uri {
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.TITLE, model.title)
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/aac")
        values.put(MediaStore.Audio.Media.ARTIST, model.artist)
        // RELATIVE_PATH and IS_PENDING exist only from Q on; older systems take the full path in
        // DATA instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, ringtoneDirPath)
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, ringtoneName(model))
            values.put(MediaStore.Audio.Media.IS_PENDING, 1)
        } else {
            values.put(MediaStore.Audio.Media.DATA, localFile(model).path)
        }
        // Flags the entry as a ringtone, notification and alarm sound at once.
        values.put(MediaStore.Audio.Media.IS_MUSIC, model.is_music)
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        val mediaStore = repository.mediaStore
        // insert returns null when the provider refuses, and that becomes a StorageException
        // rather than a null URI.
        return mediaStore.resolver.insert(mediaStore.uri, values)
            ?: throw StorageException(IllegalStateException("MediaStore refused the entry"))
    }

    private fun localFile(model: DownloadRingtoneModel) =
        File("${Environment.getExternalStorageDirectory()}${File.separator}$ringtoneDirPath${ringtoneName(model)}")

    /** Where the bytes go: the entry itself on Q and later, the DATA file below Q. */
    internal fun openOutput(uri: Uri, model: DownloadRingtoneModel): OutputStream =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            repository.mediaStore.resolver.openOutputStream(uri)
                ?: throw StorageException(IllegalStateException("no stream for $uri"))
        } else {
            // Creates the folders first, since a file output stream does not create missing
            // directories.
            localFile(model).apply { parentFile?.mkdirs() }.outputStream()
        }

    internal fun publish(uri: Uri) {
        // Clearing IS_PENDING makes the entry visible to other apps; below Q there is nothing to
        // clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Audio.Media.IS_PENDING, 0)
            repository.mediaStore.resolver.update(uri, values, null, null)
        }
    }

    internal fun discard(uri: Uri) {
        // runCatching keeps a failed delete from replacing the error that caused it.
        runCatching { repository.mediaStore.resolver.delete(uri, null, null) }
    }

    /** A failure to write the file or its entry, as opposed to a failure to fetch it. */
    internal class StorageException(cause: Throwable) : Exception(cause)
}

/*
 * Pairs a ContentResolver with the external audio collection URI, so callers query and delete
 * through one object.
 */
package media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

/**
 * The app's way into MediaStore's audio collection on external storage.
 */
class MediaStoreAccess(val resolver: ContentResolver) {
    val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
}

/*
 * Stands in for MediaStore in Robolectric runs, backed by an in-memory SQLite audio table plus one
 * byte file per row under the app's files dir. query, update and delete share where(), which
 * narrows a call to the row whose id ends the URI. insert answers with an external audio URI
 * carrying the new row id, and openFile creates and opens that row's file. sound reads the same
 * table and file to answer the shadow MediaPlayer, so bytes written through openFile decide how
 * long an entry plays.
 */
package media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/**
 * The host's MediaStore for Robolectric runs (the start command and tests): the audio table in
 * SQLite and each entry's bytes in a file, under the "media" authority. The host's MediaPlayer
 * plays what it holds (see [sound]).
 */
class TestMediaStore : ContentProvider() {
    /**
     * Set by onCreate, so every call before the provider is created fails on the uninitialized
     * lateinit.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // With no cursor factory this opens an in-memory database, so each new provider starts
        // with an empty table and nothing outlives the process.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, mime_type TEXT, artist TEXT, " +
                "relative_path TEXT, _display_name TEXT, _data TEXT, is_music INTEGER, is_ringtone INTEGER, " +
                "is_notification INTEGER, is_alarm INTEGER, is_pending INTEGER DEFAULT 0)"
        )
        return true
    }

    /**
     * A URI ending in a numeric id becomes the first argument, and the caller's selection is ANDed
     * in parentheses. For example, an audio URI ending in 5 with selection "is_music = ?" and args
     * ["1"] gives "_id = ? AND (is_music = ?)" with ["5", "1"]. A collection URI passes the
     * selection and args through unchanged, copied to a plain array.
     */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args?.map { it }?.toTypedArray()
        val clause = if (selection.isNullOrEmpty()) "_id = ?" else "_id = ? AND ($selection)"
        return clause to (listOf(id.toString()) + (args?.toList() ?: emptyList())).toTypedArray()
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        where(uri, selection, args).let { (w, a) -> db.query("audio", projection?.map { it }?.toTypedArray(), w, a, null, null, sort) }

    /**
     * The target URI is ignored, and the answer is always under the external audio URI.
     * insertOrThrow throws on a constraint failure instead of returning -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insertOrThrow("audio", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        where(uri, selection, args).let { (w, a) -> db.update("audio", values, w, a) }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        where(uri, selection, args).let { (w, a) -> db.delete("audio", w, a) }

    override fun getType(uri: Uri): String? = null

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Creates the media/ folder and an empty file when they are absent, so opening a fresh
        // entry for reading gives zero bytes instead of failing.
        val file = bytes(uri).apply { parentFile?.mkdirs(); createNewFile() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /** The file holding an entry's bytes. */
    fun bytes(uri: Uri) = File(context!!.filesDir, "media/${ContentUris.parseId(uri)}")

    /** One entry's column, for checks. */
    fun value(uri: Uri, column: String): String? =
        query(uri, arrayOf(column), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * The host MediaPlayer's sound for [source]: an entry of this store whose bytes are there plays
     * for as long as they last at 128 kbit/s; any other source is unknown to the player (null).
     */
    fun sound(source: DataSource): ShadowMediaPlayer.MediaInfo? {
        // The source's URI string is read reflectively from DataSource's dataSource field.
        val uri = Uri.parse(ReflectionHelpers.getField<String>(source, "dataSource"))
        // The numeric-id check must come first: for a collection URI, where() adds no id filter,
        // so value() would return some other row's _id and let the source pass.
        if (uri.authority != MediaStore.AUTHORITY || uri.lastPathSegment?.toLongOrNull() == null || value(uri, "_id") == null) return null
        // An entry with no file, or with an empty one, is unknown as well.
        val size = bytes(uri).length().takeIf { it > 0 } ?: return null
        // Gives the duration in ms as bits divided by 128 bits per ms. For example, 16000 bytes is
        // 128000 bits, which plays for 1000 ms. The second argument, the preparation delay, is
        // zero.
        return ShadowMediaPlayer.MediaInfo((size * 8 / 128).toInt(), 0)
    }

    companion object {
        /**
         * Robolectric registers the new instance under the MediaStore authority and calls its
         * onCreate.
         */
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}

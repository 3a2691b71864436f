/*
 * Checks the one-time move of ringtone rows from a legacy SQLite table into Room, and of their
 * files into MediaStore, by launching the app. TestMediaStore is installed as a field so that the
 * app and the assertions share one store. room runs a DAO call on a single-thread executor because
 * Room refuses the main thread. The first test builds the legacy music.db, grants storage and
 * checks rows, MediaStore columns, the migrated flag and the next launch. The second forces SDK 28
 * to check that a row whose MediaStore entry is missing gets a new entry made from its file on
 * external storage.
 */
package jp.lorvevel.ringtone.google.migration

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.download.Ringtone
import app.navigation.AppInfo
import java.io.File
import java.util.Date
import java.util.concurrent.Executors
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import media.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import start.StartRun

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class MigrationTest {
    private val context = RuntimeEnvironment.getApplication()
    private val media = TestMediaStore.install()
    /**
     * A getter, so each read goes through a new AppInfo after the app has written its preferences.
     */
    private val prefs get() = AppInfo(context).preferences

    private fun <T> room(block: (AppDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(AppDatabase.getInstance(context)) }.get()

    @Test
    fun firstStartMigratesLegacyRowsWithFilesThenWalkthroughAndLaterWeb() {
        val db = context.openOrCreateDatabase("music.db", 0, null)
        // The legacy table with the columns the rows fill; every row gets id 1, and update_at
        // stays NULL.
        db.execSQL("CREATE TABLE music_list (id INTEGER, rid TEXT, filepath TEXT, content_uri TEXT, title TEXT, title_kana TEXT, artist TEXT, artist_kana TEXT, tieup TEXT, update_at TEXT)")
        // The third row's file is gone: it is skipped.
        val uris = listOf("r1" to "One", "r2" to "Two", "r3" to "Gone").map { (rid, title) ->
            val file = File(context.filesDir, "$rid.aac").apply { if (rid != "r3") writeText(title) }
            // Each legacy uri points at an entry titled old; the assertions later expect the row's
            // title there instead.
            val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("title", "old") })!!
            db.execSQL("INSERT INTO music_list VALUES (1, ?, ?, ?, ?, ?, 'Artist', 'Artist', NULL, NULL)",
                arrayOf(rid, file.path, uri.toString(), title, title))
            uri
        }
        db.close()

        val first = StartRun().launch()
        // Allowing storage is what lets the migration run.
        first.run(listOf("allow"))

        val rows = room { it.ringtoneDao().getAllList() }
        // Only r1 and r2 remain, and they keep their existing MediaStore uris.
        assertEquals(listOf("r1" to uris[0].toString(), "r2" to uris[1].toString()), rows.map { it.rid to it.contentUri })
        assertEquals(listOf("One", "Two"), uris.take(2).map { media.value(it, "title") })
        // The files move under Notifications/<package>/ and are named rid_title.aac, as in
        // r1_One.aac.
        assertEquals("Notifications/${context.packageName}/", media.value(uris[0], "relative_path"))
        assertEquals("r1_One.aac", media.value(uris[0], "_display_name"))
        assertTrue(prefs.getBoolean("0_is_db_migrated_key", false))
        // After migrating, the first start continues to the walkthrough.
        assertTrue(first.find("skip_button") != null)

        first.activity.finish()
        val second = StartRun().launch()
        // A second launch skips the walkthrough and shows the web screen.
        assertTrue(second.webView() != null)
    }

    @Test
    fun belowQRecoveryReinsertsMissingMediaStoreEntry() {
        // SDK_INT is forced to 28 for this launch only; finally puts back 35 even if the launch
        // throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        // The file sits where the migrated layout puts it: rid_title.aac under
        // Notifications/<package>.
        val dir = File(Environment.getExternalStorageDirectory(), "Notifications/${context.packageName}").apply { mkdirs() }
        File(dir, "r1_One.aac").writeText("One")
        // The row's uri names id 99, which the newly installed test store does not hold.
        room { it.ringtoneDao().insert(Ringtone(0, "r1", "One", "One", "Artist", "Artist", null, "content://media/external/audio/media/99", Date(), Date())) }

        try {
            StartRun().launch().run(listOf("allow"))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        val uri = room { it.ringtoneDao().getAllList() }.single().contentUri
        // Recovery inserted a new entry, the store's first id 1, with _data pointing at the file,
        // saved it on the row and set the recovery flag.
        assertEquals("content://media/external/audio/media/1", uri)
        assertEquals("${dir.path}/r1_One.aac", media.value(android.net.Uri.parse(uri), "_data"))
        assertTrue(prefs.getBoolean("0_is_recovery_ringtone_uri_key", false))
    }
}

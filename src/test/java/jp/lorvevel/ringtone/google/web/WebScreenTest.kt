/*
 * Drives the web screen and ringtone downloads through the app start. webScreen sets the
 * first-launch preference, collects every text StartRun passes to its callback into shown, and
 * settles until a WebView exists. Tests feed urls through page steps. Native track info urls queue
 * downloads that end up in MediaStore and Room, which rows reads on a worker thread, while states
 * collects the download states the WebViewModel posts.
 */
package jp.lorvevel.ringtone.google.web

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.download.DownloadRingtoneModel
import app.download.DownloadState
import app.download.Ringtone
import java.util.concurrent.Executors
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.StartRun

/** Issues 4 and 6: the web screen and the ringtone download, driven through the start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WebScreenTest {
    /**
     * Filled by StartRun's callback; the failure test clears it so its two downloads can be told
     * apart.
     */
    private val shown = mutableListOf<String>()

    /** A later launch (walkthrough seen), storage allowed: the splash routes to the web screen. */
    private fun webScreen(): StartRun {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putBoolean("0_is_first_launch_key", true).commit()
        return StartRun { shown += it }.launch().apply {
            run(listOf("allow"))
            repeat(40) { if (webView() == null) settle() } // the migration worker's first run in a JVM is slow
        }
    }

    /** The download states given to the screen (Start and InProgress; it resets Success and Failure to Idle at once). */
    private fun states(run: StartRun) = mutableListOf<DownloadState>().also { states ->
        ViewModelProvider(run.activity as ViewModelStoreOwner)[WebViewModel::class.java].downloadStateView.observeForever { states += it }
    }

    /**
     * Runs on another thread because Room refuses the main thread.
     */
    private fun rows() = Executors.newSingleThreadExecutor().submit<List<Ringtone>> {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).ringtoneDao().getAllList()
    }.get()

    /**
     * Builds a page step for the track info url; &file is appended only when file is non-null, so
     * null covers a missing file parameter.
     */
    private fun track(rid: String, file: String?) = "page https://ringtone.example/native/track/info?rid=$rid" +
        "&title=T$rid&title_kana=k&artist=A$rid&artist_kana=k&tieup=x" + (file?.let { "&file=$it" } ?: "")

    @Test
    fun webScreenLoadsHomeAndRoutesThePage() {
        val run = webScreen()
        val web = shadowOf(run.webView())
        assertEquals("https://ringtone.example", web.lastLoadedUrl)
        // Home loads with seven headers whose names start with x-.
        assertEquals(7, web.lastAdditionalHttpHeaders.keys.count { it.startsWith("x-") })
        run.run(listOf("page https://ringtone.example/ranking"))
        assertEquals("https://ringtone.example/ranking", web.lastLoadedUrl)
        run.run(listOf("back")) // the back key: the WebView goes back
        assertEquals("https://ringtone.example", run.webView()!!.url)
        run.run(listOf("page https://outside.example/x"))
        // An outside host is not loaded directly; a dialog asks before moving there.
        assertNotNull(run.find("移動する"))
        run.run(listOf("click キャンセル", "page https://ringtone.example/native/app/update?is_forced_update=1"))
        // A forced update shows the update button without the later option.
        assertNotNull(run.find("アップデート"))
        assertNull(run.find("あとで"))
        run.run(listOf("click アップデート", "alert hello"))
        // The alert step raises a page alert, which appears as a dialog showing its message.
        assertNotNull(run.find("hello"))
        run.run(listOf("click OK", "fail https://ringtone.example/lost"))
        // A failed load is replaced by local HTML linking back to the failed url.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("href=\"https://ringtone.example/lost\""))
    }

    @Test
    fun trackInfoDownloadsQueuedRingtonesIntoMediaStoreAndRoom() {
        val run = webScreen()
        val states = states(run)
        // Two track urls 100 ms apart queue A and then B; the six 1 s waits give both time to
        // finish.
        run.run(listOf(track("AAAAAAAAA1", "sample_a.aac"), "wait 100", track("BBBBBBBBB2", "sample_b.aac")))
        repeat(6) { run.run(listOf("wait 1000")) }
        val rows = rows().filter { it.rid[0] in "AB" }
        // Title is T plus the rid, and artist is A plus the rid, as the url sets them.
        assertEquals(listOf("TAAAAAAAAA1" to "AAAAAAAAAA1", "TBBBBBBBBB2" to "ABBBBBBBBB2"), rows.map { it.title to it.artist })
        // sample_a.aac arrives as 48 000 bytes in the MediaStore entry.
        assertEquals(48_000L, run.media.bytes(Uri.parse(rows[0].contentUri)).length())
        // IS_PENDING is back to 0, so the entry is published.
        assertEquals("0", run.media.value(Uri.parse(rows[1].contentUri), MediaStore.Audio.Media.IS_PENDING))
        // One Start state per download.
        assertEquals(2, states.count { it is DownloadState.Start })
        // Asked twice at once: the ringtone downloads once.
        val model = ViewModelProvider(run.activity as ViewModelStoreOwner)[WebViewModel::class.java]
        model.pendingDownloads += DownloadRingtoneModel("EEEEEEEEE5", "TE", "k", "AE", "k", null, "sample_a.aac")
        model.download()
        // Two download calls for one pending entry must produce only one download.
        model.download()
        repeat(4) { run.run(listOf("wait 1000")) }
        assertEquals(1, rows().count { it.rid == "EEEEEEEEE5" })
        // Each message must appear in at least one collected text; s is the assertion message, so
        // a failure names the missing one.
        listOf("ダウンロード中：", "ダウンロード完了", "ライブラリへ").forEach { s -> assertTrue(s, shown.any { it.contains(s) }) }
    }

    @Test
    fun missingFileOrMissingServerFileFails() {
        val run = webScreen()
        // "wait": the screen gets its first frames (the snackbar waits for the layout)
        run.run(listOf("wait 1000", track("DDDDDDDDD4", "none.aac"), "wait 300", "wait 300", "wait 300"))
        assertTrue(shown.any { "ダウンロード失敗" in it })
        run.run(listOf("wait 2000"))
        // The 2 s wait lets the first failure finish before shown is cleared for the second case.
        shown.clear()
        // A track url without a file parameter fails as well.
        run.run(listOf(track("CCCCCCCCC3", null), "wait 300", "wait 300"))
        assertTrue(shown.any { "ダウンロード失敗" in it })
        // Neither failing rid left a row in Room.
        assertTrue(rows().none { it.rid.startsWith("CCC") || it.rid.startsWith("DDD") })
    }
}

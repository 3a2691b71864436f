/*
 * Drives the downloaded-ringtone list through the real app start under Robolectric. Each test
 * clears the Room singleton, stores rows through the DAO on a worker thread, then launches
 * StartRun, grants storage and navigates to the list destination. It then acts through StartRun's
 * step strings and reads on-screen texts by view id. Rows are stored before open is called, so
 * they are in the database when the screen first reads it. The tests cover tab order and counts,
 * search on every tab, selection and deletion around a denied then granted permission, and the
 * setting dialog's playback, system-setting writes and ReviewManager request.
 */
package downloadlist

import android.content.ContentValues
import android.content.Context
import android.graphics.Rect
import android.media.RingtoneManager
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.download.Ringtone
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import java.text.DateFormat
import java.util.Date
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import jp.lorvevel.ringtone.google.tetsujin.R
import kotlin.concurrent.thread
import media.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import start.StartRun
import util.findNavController

/** The list screen (tabs, search, select and delete) and its setting dialog, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class ListScreenTest {
    /**
     * The Robolectric application; the DAO, the system settings, the resource id lookups and the
     * preferences all go through it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each access asks getInstance again and gets the
     * database built after freshDatabase cleared the singleton.
     */
    private val dao get() = AppDatabase.getInstance(context).ringtoneDao()
    /**
     * Assigned only by open; shown and the assertions read it, so a test that skips open fails
     * with an uninitialized-property error.
     */
    private lateinit var run: StartRun

    @Before
    fun freshDatabase() {
        // Sets AppDatabase's private static instance field to null by reflection, so the next
        // getInstance opens a database for this test's application instead of returning one held
        // from an earlier test.
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Rows (title, title kana, artist) stored before the start; artist kana is the artist lower-cased. */
    private fun store(vararg rows: Triple<String, String, String>) = rows.mapIndexed { i, (title, kana, artist) ->
        Ringtone(i + 1, "r${i + 1}", title, kana, artist, artist.lowercase(), null,
            "content://media/external/audio/media/${i + 1}", Date(1000L * (i + 1)), Date())
            .also { io { dao.insert(it) } }
    }

    /** Room refuses the main thread. */
    private fun <T> io(work: () -> T): T {
        var result: Result<T>? = null
        // join returns only after the thread has assigned result, so the value is visible here;
        // runCatching carries an exception across and getOrThrow rethrows it on the calling
        // thread, which also makes the !! hold.
        thread { result = runCatching(work) }.join()
        return result!!.getOrThrow()
    }

    /** Starts the app, allows storage, and opens the list as the drawer's list item does. */
    private fun open(vararg steps: String) {
        // launch runs the splash, and the allow step answers its storage permission request.
        run = StartRun().launch()
        run.step("allow")
        // Navigates by destination id as the drawer item does; settle then lets the fragment
        // appear and load its rows before any extra steps run.
        findNavController(run.activity as FragmentActivity).navigate(R.id.nav_ringtone_list)
        run.settle()
        run.run(steps.toList())
    }

    /** Texts of the views with this id on screen (the shown tab page and dialogs). */
    private fun shown(name: String): List<String> = run.roots().flatMap { run.views(it) }
        .filter { it.isShown && it.getGlobalVisibleRect(Rect()) && it.id == context.resources.getIdentifier(name, "id", context.packageName) }
        .map { (it as TextView).text.toString() }

    /**
     * Sets the write_settings app-op for this app's uid; the dialog test switches it between
     * errored and allowed to take the refused and the granted path.
     */
    private fun writeSettings(mode: Int) = shadowOf(context.getSystemService(android.app.AppOpsManager::class.java))
        .setMode("android:write_settings", android.os.Process.myUid(), context.packageName, mode)

    /**
     * Returns null when the key was never written or has been cleared.
     */
    private fun setting(key: String) = Settings.System.getString(context.contentResolver, key)

    @Test
    fun tabsShowTheStoredRingtonesSortedAndCounted() {
        // Stored in the order Umi, Ame, Kaze, so they get ids 1 to 3 and download dates of 1 s, 2
        // s and 3 s.
        val rows = store(Triple("Umi", "うみ", "Beta"), Triple("Ame", "あめ", "Alpha"), Triple("Kaze", "かぜ", "Beta"))
        // Ame (rows[1]) becomes the system ringtone, so the configured tab has exactly one row to
        // show under the ringtone heading.
        Settings.System.putString(context.contentResolver, Settings.System.RINGTONE, rows[1].contentUri)
        open()
        assertEquals(listOf("3曲"), shown("list_count_text"))
        // The first tab keeps the stored order.
        assertEquals(listOf("Umi", "Ame", "Kaze"), shown("item_ringtone_title"))
        run.step("click 曲名順")
        // The title tab sorts by kana: あめ, うみ, かぜ gives Ame, Umi, Kaze.
        assertEquals(listOf("Ame", "Umi", "Kaze"), shown("item_ringtone_title"))
        run.step("click アーティスト順")
        // The artist tab counts groups, not rows: Alpha and Beta make 2, while the three titles
        // still show, Ame under Alpha and then Umi and Kaze under Beta.
        assertEquals(listOf("2組"), shown("list_count_text"))
        assertEquals(listOf("Alpha", "Beta"), shown("item_ringtone_label"))
        assertEquals(listOf("Ame", "Umi", "Kaze"), shown("item_ringtone_title"))
        run.step("click 設定中")
        // run.texts() appends a view's id in brackets to its text, which is how the heading is
        // matched; the tab shows Ame and, for a sound type with no row set, a prompt instead.
        assertTrue(run.texts().containsAll(listOf("着信音  [configured_ringtone_title]", "Ame", "通知音に設定しよう！")))
        run.step("back")
        // Back leaves the list for the web view destination rather than finishing the activity.
        assertEquals(R.id.nav_web_view, findNavController(run.activity as FragmentActivity).currentDestination?.id)
    }

    @Test
    fun searchSelectAndDelete() {
        // Two rows per artist; B1 (rows[1]) is made the alarm so the test can check that deleting
        // it clears that setting.
        val rows = store(Triple("A1", "a1", "Alpha"), Triple("B1", "b1", "Beta"), Triple("A2", "a2", "Alpha"), Triple("B2", "b2", "Beta"))
        Settings.System.putString(context.contentResolver, Settings.System.ALARM_ALERT, rows[1].contentUri)
        open()
        for (tab in listOf("ダウンロード順", "曲名順", "アーティスト順")) {
            // Search is checked on every tab: ALP matches the artist Alpha regardless of case and
            // keeps A1 and A2, compared as a set because each tab orders them differently.
            run.run(listOf("click $tab", "click list_search_open", "type list_search_text ALP"))
            assertEquals(setOf("A1", "A2"), shown("item_ringtone_title").toSet())
            run.step("click list_search_close")
            // Closing search brings all four rows back.
            assertEquals(4, shown("item_ringtone_title").size)
        }
        // On the title tab the select hint enters selection mode; tapping delete with nothing
        // selected must not open the confirmation.
        run.run(listOf("click 曲名順", "click list_select_hint", "click list_delete_bar"))
        assertNull(run.find("2曲をダウンロード一覧から削除しますか？"))
        // Selects A2 and B1 by tapping their titles.
        run.run(listOf("click A2", "click B1"))
        // With READ_MEDIA_AUDIO denied, delete asks for it again, and the deny step leads to the
        // storage-denied dialog.
        shadowOf(context as android.app.Application).denyPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        run.run(listOf("click list_delete_bar", "deny"))
        assertTrue(run.find(context.getString(R.string.no_full_access_to_external_storage_permission_denied_title)) != null)
        // Closing that dialog and retrying with allow reaches the confirmation for the two
        // selected rows.
        run.run(listOf("click 閉じる", "click list_delete_bar", "allow"))
        assertTrue(run.find("2曲をダウンロード一覧から削除しますか？") != null)
        run.step("click 削除")
        // Confirming removes both from the list and from Room, leaving A1 and B2 in title order.
        assertEquals(listOf("A1", "B2"), shown("item_ringtone_title"))
        assertEquals(listOf("A1", "B2"), io { dao.getAllList() }.map { it.title })
        // Both rows' media uris went through ContentResolver.delete; both lists are sorted because
        // the order of the deletes is not checked.
        assertEquals(listOf(rows[2].contentUri, rows[1].contentUri).sorted(),
            shadowOf(context.contentResolver).deletedUris.map { it.toString() }.sorted())
        // B1 was the alarm, so deleting it left ALARM_ALERT unset.
        assertNull(setting(Settings.System.ALARM_ALERT))
        assertTrue(run.texts().contains("2曲をダウンロード一覧から削除しました  [snackbar_text]"))
        // Selection mode has ended, and the hint shows its idle label again.
        assertEquals(listOf("選択"), shown("list_select_hint"))
    }

    @Test
    fun settingDialogPlaysSetsAndAsksForTheReview() {
        val rows = store(Triple("Umi", "うみ", "Beta"))
        val media = TestMediaStore.install() // the host's MediaStore holds the ringtone's bytes, so its player plays them
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put("title", "Umi") })!!
        // The first insert into the newly installed store gets id 1, the same uri as the stored
        // row, so the dialog's player opens these bytes.
        assertEquals(rows[0].contentUri, uri.toString())
        context.contentResolver.openOutputStream(uri)!!.use { it.write(ByteArray(48_000)) }
        // The set count of 1 and a purchase date 9 × 86 400 000 ms, nine days, in the past are the
        // conditions under which the test expects a later successful set to request the rating
        // flow exactly once.
        context.getSharedPreferences(context.packageName + "_preferences", 0).edit()
            .putInt("0_set_ringtone_count_for_review_key", 1)
            .putString("0_purchased_date_key", DateFormat.getDateTimeInstance().format(Date(System.currentTimeMillis() - 9 * 86_400_000L)))
            .commit()
        // A device refuses a player call in the wrong state.
        ShadowMediaPlayer.setCreateListener { _, player -> player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT) }
        open("click Umi")
        run.recreate() // the dialog comes back with its ringtone
        assertTrue(run.find("アラーム音に設定") != null)
        // The filter keeps only the Umi texts and distinct folds the list row and the dialog title
        // into one entry, so this checks only that the title is present.
        assertEquals(listOf("Umi"), run.texts().filter { it == "Umi" }.distinct())
        var reviewAsked = 0
        val fake = FakeReviewManager(context)
        // Delegates every call to FakeReviewManager and counts requestReviewFlow calls only.
        val reviews = object : ReviewManager by fake {
            override fun requestReviewFlow() = fake.requestReviewFlow().also { reviewAsked++ }
        }
        val core = androidx.lifecycle.ViewModelProvider(run.activity as FragmentActivity)[CoreViewModel::class.java]
        // Replaces the private reviewManager of the activity's CoreViewModel by reflection, so the
        // dialog's request reaches the counting wrapper.
        CoreViewModel::class.java.getDeclaredField("reviewManager").apply { isAccessible = true }.set(core, reviews)

        // Kept so its activated state, which follows playback, can be read after each tap.
        val play = run.find("item_ringtone_icon")!!
        run.step("click item_ringtone_icon")
        assertTrue(play.isActivated)
        // The first tap starts playback on RingtonePlayer's shared mediaPlayer.
        assertTrue(downloadlist.ui.RingtonePlayer.mediaPlayer!!.isPlaying)
        run.step("click item_ringtone_icon")
        assertFalse(play.isActivated)
        // The second tap stops and releases it, leaving mediaPlayer null.
        assertNull(downloadlist.ui.RingtonePlayer.mediaPlayer)
        run.run(listOf("click item_ringtone_icon", "wait 3000")) // 48 000 bytes play for 3 s, then end by themselves
        assertFalse(play.isActivated)
        assertNull(downloadlist.ui.RingtonePlayer.mediaPlayer)
        // With the stored bytes deleted, the next play fails: the icon stays inactive and a
        // snackbar reports the failure.
        media.bytes(uri).delete()
        run.step("click item_ringtone_icon")
        assertFalse(play.isActivated)
        assertTrue(run.texts().contains("再生に失敗しました  [snackbar_text]"))

        run.step("click アラーム音に設定")
        // Setting the alarm writes the uri as the default for TYPE_ALARM.
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM))
        assertTrue(run.texts().contains("アラーム音に設定しました  [snackbar_text]"))

        writeSettings(android.app.AppOpsManager.MODE_ERRORED)
        // With write_settings errored, the notification set writes nothing and opens the
        // permission dialog, whose allow button starts ACTION_MANAGE_WRITE_SETTINGS.
        run.step("click 通知音に設定")
        assertNull(setting(Settings.System.NOTIFICATION_SOUND))
        assertTrue(run.find(context.getString(R.string.dialog_permission_allow)) != null)
        run.step("click " + context.getString(R.string.dialog_permission_allow))
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(run.activity).nextStartedActivity.action)

        writeSettings(android.app.AppOpsManager.MODE_ALLOWED)
        run.step("click 着信音に設定")
        // With write_settings allowed, the ringtone set goes through.
        assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE))
        // Across the alarm and ringtone sets, exactly one request reached the counting manager.
        assertEquals(1, reviewAsked)
    }
}

package jp.lorvevel.ringtone.google.downloadlist

import android.app.Application
import android.media.RingtoneManager
import android.os.Looper
import android.provider.Settings
import app.analytics.ReviewInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadListViewModelTest {
    private val f = ListFixture()

    @Test
    fun deleteRemovesRowsFilesAndTheDefaultThatPointedAtThem() {
        val rows = f.store(Triple("A", "X", "a"), Triple("B", "X", "b"), Triple("C", "Y", "c"), Triple("D", "Y", "d"))
        f.setDefault(Settings.System.RINGTONE, rows[1])
        f.setDefault(Settings.System.ALARM_ALERT, rows[2])
        f.downloadListViewModel().deleteRingtones(f.context, rows.subList(0, 2))
        for (i in 0 until 50) {
            if (f.db.ringtoneDao().getAllList().size == 2) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("C", "D"), f.db.ringtoneDao().getAllList().map { it.title })
        val deleted = shadowOf(f.context.contentResolver).deletedUris.map { it.toString() }
        assertTrue(deleted.containsAll(rows.subList(0, 2).map { it.contentUri }))
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(f.context, RingtoneManager.TYPE_RINGTONE))
        assertEquals(rows[2].contentUri, Settings.System.getString(f.context.contentResolver, Settings.System.ALARM_ALERT))
    }

    @Test
    fun onlyCountedRingtoneSetsGoTowardTheReviewAndStopAtTwo() {
        val rows = f.store(Triple("A", "X", "a"))
        val viewModel = f.downloadListViewModel()
        viewModel.setRingtone(f.context, null, false)
        val prefs = ReviewInfo(f.context).preferences
        assertEquals(0, prefs.getInt("0_set_ringtone_count_for_review_key", 0))
        repeat(3) { viewModel.setRingtone(f.context, android.net.Uri.parse(rows[0].contentUri), true) }
        assertEquals(2, prefs.getInt("0_set_ringtone_count_for_review_key", 0))
    }
}

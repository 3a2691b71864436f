package downloadlist

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.room.Room
import app.analytics.FirebaseAnalyticsEvent
import app.analytics.ReviewPreferences
import app.download.Ringtone
import app.downloadlist.DownloadDependency
import app.navigation.AppInfo
import app.order.OrderSource
import app.tracking.AnalyticsTracker
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import downloadlist.ui.RingtoneComparator
import downloadlist.ui.SortComparator
import java.text.DateFormat
import java.util.Date
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
import jp.lorvevel.ringtone.google.db.internal.AppDatabase
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.RingtoneRepository

/** The rules the list jobs rest on: tab orders, the review count and the review prompt's conditions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListRulesTest {
    /**
     * Every ReviewPreferences below is built on this one application context, so prefs reads the
     * same store that the view models write.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = ReviewPreferences(context).preferences

    /**
     * Only title, title kana, artist kana and the stored date vary; the other Ringtone fields are
     * fixed placeholders.
     */
    private fun ringtone(title: String, kana: String?, artistKana: String?, storedAt: Long) =
        Ringtone(0, "", title, kana, "", artistKana, null, "", Date(storedAt), Date())

    @Test
    fun tabsOrderByTitleKanaArtistKanaAndStoredDateWithMissingKanaFirst() {
        // Title kana: か, none, あ. Artist kana: さ, あ, none. Stored dates: 3, 1, 2.
        val rows = listOf(ringtone("a", "か", "さ", 3), ringtone("b", null, "あ", 1), ringtone("c", "あ", null, 2))
        // By title kana with the missing one first, the order is b, c, a.
        assertEquals(listOf("b", "c", "a"), rows.sortedWith(RingtoneComparator()).map { it.title })
        // By artist kana with the missing one first, c comes before b (あ) and a (さ).
        assertEquals(listOf("c", "b", "a"), rows.sortedWith(SortComparator(0)).map { it.title })
        // Both title kana and the stored dates 1, 2, 3 give b, c, a here, so the two keys are not
        // told apart.
        assertEquals(listOf("b", "c", "a"), rows.sortedWith(SortComparator(1)).map { it.title })
    }

    @Test
    fun onlyCountedRingtoneSetsGoTowardTheReviewAndTheCountStopsAtTwo() {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val repository = RingtoneRepository(object : api.RingtoneApi {
            // Download is never reached in this test; calling it throws.
            override suspend fun download(file: String): okhttp3.ResponseBody = error("not used")
        }, media.MediaStoreAccess(context.contentResolver), db.ringtoneDao())
        val events = FirebaseAnalyticsEvent(context)
        val viewModel = DownloadListViewModel(context, DownloadDependency().also { it.ringtoneRepository = repository },
            AnalyticsTracker(events), OrderSource(repository), events, ReviewPreferences(context))
        // A null uri with the counted flag off leaves the review count at 0.
        viewModel.setRingtone(context, null, false)
        assertEquals(0, prefs.getInt("0_set_ringtone_count_for_review_key", 0))
        // Three counted sets of the same uri stop the count at 2.
        repeat(3) { viewModel.setRingtone(context, Uri.parse("content://media/external/audio/media/1"), true) }
        assertEquals(2, prefs.getInt("0_set_ringtone_count_for_review_key", 0))
    }

    @Test
    fun reviewPromptNeedsTwoSetsMoreThanEightDaysAfterAStoredPurchaseAndNoReviewYet() {
        var asked = 0
        val fake = FakeReviewManager(context)
        val reviews = object : ReviewManager by fake {
            // Wraps the fake by delegation so each requestReviewFlow call is counted without
            // changing its result.
            override fun requestReviewFlow() = fake.requestReviewFlow().also { asked++ }
        }
        val core = CoreViewModel(AppInfo(context), FirebaseAnalyticsEvent(context), ReviewPreferences(context), reviews)
        // Each call clears the preferences, writes the given state, resets the counter and counts
        // how many review flows the view model requested.
        fun ask(count: Int, daysAgo: Int?, reviewed: Boolean = false): Int {
            // This apply takes a lambda, so it is Kotlin's scope function, not the editor's
            // asynchronous apply; commit then writes everything at once.
            prefs.edit().clear().putInt("0_set_ringtone_count_for_review_key", count).putBoolean("0_is_reviewed_key", reviewed).apply {
                // The purchase date is written in the default locale's date-time format, daysAgo
                // times 86,400,000 ms before now; a null daysAgo stores no date.
                daysAgo?.let { putString("0_purchased_date_key", DateFormat.getDateTimeInstance().format(Date(System.currentTimeMillis() - it * 86_400_000L))) }
            }.commit()
            asked = 0
            // The view argument only needs to exist; no layout is involved.
            core.requestReviewIfEligible(null, android.view.View(context))
            return asked
        }
        // Only two sets, nine days after purchase and not yet reviewed, ask once; one set, seven
        // days, no purchase date or a past review each ask nothing.
        assertEquals(listOf(1, 0, 0, 0, 0), listOf(ask(2, 9), ask(1, 9), ask(2, 7), ask(2, null), ask(2, 9, reviewed = true)))
    }
}

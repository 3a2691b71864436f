/*
 * Holds shared UI state as LiveData and decides when to ask for an in-app review. The navigation
 * destination starts at Home and is replaced by matching a web path against the destination list.
 * The loading, bar, navigation and progress flags are set by the screens that share this model.
 * The review check reads a counter and a stored purchase date from the review preferences. Once
 * both thresholds pass, it starts the Play review flow and hands the result to a listener given
 * this model, the activity and the view.
 */
package jp.lorvevel.ringtone.google.corecomponent

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.FirebaseAnalyticsEvent
import app.analytics.ReviewPreferences
import app.navigation.AppInfo
import app.navigation.ReviewFlowListener
import com.google.android.play.core.review.ReviewManager
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class CoreViewModel(
    val appInfo: AppInfo,
    private val firebaseAnalyticsEvent: FirebaseAnalyticsEvent,
    private val reviewInfo: ReviewPreferences,
    private val reviewManager: ReviewManager
) : ViewModel() {

    val currentDestination = MutableLiveData(NavDestination.Home)

    /**
     * Refers to the same LiveData object as currentDestination, not a copy, so observers of either
     * name see every post.
     */
    val destination: MutableLiveData<NavDestination> = currentDestination

    val isNavVisible = MutableLiveData(true)

    val isBarVisible = MutableLiveData(true)

    val isLoading = MutableLiveData(true)

    val isProgressVisible = MutableLiveData(false)

    private val paymentPaths = listOf(
        "/payment/",
        "/native/device/payment"
    )

    /**
     * Acts only when the user has not reviewed yet, review is available, a purchase date is
     * stored, the counter is at least 2 and more than 8 days have passed since purchase; in every
     * other case nothing happens.
     */
    fun requestReviewIfEligible(activity: FragmentActivity?, view: View) {
        if (!reviewInfo.isReviewed && ReviewPreferences.isAvailable()) {
            val preferences = reviewInfo.preferences
            val count = preferences.getInt("0_set_ringtone_count_for_review_key", 0)
            val purchasedDate = preferences.getString("0_purchased_date_key", null)
            purchasedDate?.let {
                val purchased = DateFormat.getDateTimeInstance().parse(it)
                val now = Date()
                var eightDaysPassed = false
                purchased?.let {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    calendar.add(Calendar.DAY_OF_MONTH, 8)
                    // Example: a purchase parsed as day 1 at 10:00 gives day 9 at 10:00, so a call
                    // on day 9 at 09:59 stays false. The stored text must match the default-locale
                    // date-time format, or parse throws ParseException.
                    eightDaysPassed = now.after(calendar.time)
                }
                if (count >= 2 && eightDaysPassed) {
                    reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(this, activity, view))
                }
            }
        }
    }

    fun selectDestinationForPath(path: String) {
        // Payment paths leave the current destination unchanged
        if (paymentPaths.none { path.startsWith(it) }) {
            currentDestination.postValue(
                if (path != "") {
                    // Matching is exact, so "/my/" gives MyPage but "/my/x" gives None. postValue
                    // lets any thread call this, and the new value reaches observers later on the
                    // main thread.
                    NavDestination.values().firstOrNull { it.path == path } ?: NavDestination.None
                } else {
                    NavDestination.Home
                }
            )
        }
    }
}

package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics handle (built in AppComponent, also named storage.FileStore there).
 */
class FirebaseAnalyticsEvent(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val firebase get() = analytics
}

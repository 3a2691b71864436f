/*
 * Wraps the process-wide Firebase analytics instance for a context; firebase and analytics return
 * the same object.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics handle (built in AppComponent).
 */
class FirebaseAnalyticsEvent(context: Context) {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val firebase get() = analytics
}

/*
 * Reads the review state from the app's default-named preferences file and tells whether the
 * device can run the in-app review.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build

/** The app's preferences as the review prompt reads them (built in AppComponent). */
class ReviewPreferences(context: Context) {
    /**
     * The package name plus _preferences is the file name that the default shared preferences use,
     * so values written there are seen here.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Set once the user has been through the review flow. */
    val isReviewed: Boolean
        get() = preferences.getBoolean("0_is_reviewed_key", false)
    val isDone get() = isReviewed
    val prefs get() = preferences

    /**
     * isAvailable and isEligible give the same answer.
     */
    companion object {
        /** The in-app review API needs Android 5.0 or later. */
        @JvmStatic
        fun isAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        @JvmStatic
        fun isEligible() = isAvailable()
    }
}

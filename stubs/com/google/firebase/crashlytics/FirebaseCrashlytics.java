// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served):
// getInstance() and recordException(), which logs the caught error and keeps it as a non-fatal report.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /** The non-fatal reports recorded so far, oldest first. */
    public final List<Throwable> reports = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "non-fatal", throwable);
        // Reports are only kept in memory here; Crashlytics stores them on disk and uploads them.
        reports.add(throwable);
    }
}

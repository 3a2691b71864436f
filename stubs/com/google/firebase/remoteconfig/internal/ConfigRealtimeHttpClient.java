// Stand-in for Remote Config's realtime update client (com.google.firebase:firebase-config, not
// served). A connection is scheduled only while listeners are registered; no realtime server
// answers here, so a scheduled attempt only counts itself.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigRealtimeHttpClient {
    private final Set<?> listeners;
    private final ScheduledExecutorService scheduledExecutorService;
    /** Connection attempts that ran. */
    public final AtomicInteger attempts = new AtomicInteger();

    public ConfigRealtimeHttpClient(FirebaseApp firebaseApp, FirebaseInstallationsApi firebaseInstallations,
            ConfigFetchHandler configFetchHandler, ConfigCacheClient activatedCache, Context context,
            Set<?> listeners, ConfigMetadataClient metadataClient, ScheduledExecutorService scheduledExecutorService) {
        this.listeners = listeners;
        this.scheduledExecutorService = scheduledExecutorService;
    }

    public synchronized void makeRealtimeHttpConnection(long retryMilliseconds) {
        if (listeners.isEmpty()) {
            return;
        }
        // Only the listener check is made here; Remote Config also skips while a stream runs or
        // the app is backgrounded, and stops once retries run out.
        scheduledExecutorService.schedule(attempts::incrementAndGet, retryMilliseconds, TimeUnit.MILLISECONDS);
    }
}

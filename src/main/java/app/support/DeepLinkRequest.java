/*
 * Holds three values whose meaning depends on the constructor, recorded in kind. Kind 0 keeps a
 * byte array with a key and value, kind 1 a classifier with its arguments and parent, kind 2 an
 * Intent's data URI, action and MIME type. Kind 3 builds a realtime config client sharing the
 * LinkedHashSet kept in first. fetchIfPending works only for kind 3, and toString formats only
 * kind 2, falling back to the default Object text for the rest.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class DeepLinkRequest {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the order: bytes go to first, key to second and value to third.
     */
    public DeepLinkRequest(String key, String value, byte[] bytes) {
        kind = 0;

        this.first = bytes;
        this.second = key;
        this.third = value;
    }

    public DeepLinkRequest(FirebaseApp app, FirebaseInstallationsApi idProvider, com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetcher, ConfigCacheClient configStore, Context context, com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata, ScheduledExecutorService scheduledExecutorService) {
        kind = 3;

        // The same set instance is handed to the realtime client, so this object and the client
        // see the same entries.
        this.first = new LinkedHashSet();
        this.second = new com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient(app, idProvider, fetcher, configStore, context, (LinkedHashSet) this.first, metadata, scheduledExecutorService);
        this.third = idProvider;
    }

    /**
     * Only the descriptor and arguments are null-checked, so parent may be null.
     */
    public DeepLinkRequest(ClassifierDescriptor classifierDescriptor, List arguments, DeepLinkRequest parent) {
        kind = 1;
        Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        Intrinsics.checkNotNullParameter(arguments, "arguments");

        this.first = classifierDescriptor;
        this.second = arguments;
        this.third = parent;
    }

    /**
     * Any of the three parts may be null; toString skips the null ones.
     */
    public DeepLinkRequest(Intent intent) {
        kind = 2;

        Uri data = intent.getData();
        String action = intent.getAction();
        String type = intent.getType();

        this.first = data;
        this.second = action;
        this.third = type;
    }

    /**
     * Casts first and second as the kind 3 constructor set them, so it must only be called on that
     * kind. Calls on one instance run one at a time; with an empty set it does nothing, otherwise
     * it opens the connection passing 0.
     */
    public synchronized void fetchIfPending() {
        if (!((LinkedHashSet) this.first).isEmpty()) {
            ((com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient) this.second).makeRealtimeHttpConnection(0L);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Only non-null parts are appended; e.g. an intent with action VIEW and no data or
                // type gives NavDeepLinkRequest{ action=VIEW }.
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) first;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(uri.toString());
                }
                String action = (String) second;
                if (action != null) {
                    sb.append(" action=");
                    sb.append(action);
                }
                String mimetype = (String) third;
                if (mimetype != null) {
                    sb.append(" mimetype=");
                    sb.append(mimetype);
                }
                sb.append(" }");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}

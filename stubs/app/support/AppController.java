// Stand-in for the analytics SDK's controller (obfuscated in play-services-measurement-impl):
// holds the app id, flag values, preferences, the data-collection setting and the components.
package app.support;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppController implements AppRuntime {
    private final Context context;
    private final Settings settings;
    public final Config config = new Config();
    public final Logger logger = new Logger();
    public final Preferences preferences = new Preferences();
    /** The manifest default for data collection; null when the app sets none. */
    public Boolean defaultDataCollection;
    /** The setting made at run time; null when none was made. */
    public Boolean dataCollection;
    private final SessionStore sessionStore = new SessionStore(this);
    private final ServiceClient serviceClient = new ServiceClient(this);
    private final Scheduler scheduler = new Scheduler();

    public AppController(Context context, String appId) {
        this.context = context;
        this.settings = new Settings(appId);
    }

    public static final class Settings {
        private final String appId;

        Settings(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    /** Flag values set per app over the defaults in MetadataFields. */
    public static final class Config {
        public final Map<String, Object> values = new HashMap<>();

        private Object read(String appId, String key) {
            Object value = values.get(appId + "/" + key);
            return value != null ? value : MetadataFields.DEFAULTS.get(key);
        }

        public String readString(String appId, String key) {
            return (String) read(appId, key);
        }

        public long readLong(String appId, String key) {
            return (Long) read(appId, key);
        }
    }

    public static final class Preferences {
        public final LongPref sessionTimeout = new LongPref(1800000L);
    }

    public static final class LongPref {
        private volatile long value;

        LongPref(long value) {
            this.value = value;
        }

        public void set(long value) {
            this.value = value;
        }

        public long get() {
            return value;
        }
    }

    /** Runs work in order on one worker thread. */
    public static final class Scheduler {
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        public void runOnWorker(Runnable runnable) {
            worker.execute(runnable);
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public boolean isDataCollectionEnabled() {
        if (dataCollection != null) {
            return dataCollection;
        }
        return defaultDataCollection == null || defaultDataCollection;
    }

    public SessionStore sessionStore() {
        return sessionStore;
    }

    public ServiceClient serviceClient() {
        return serviceClient;
    }

    public Scheduler scheduler() {
        return scheduler;
    }

    @Override
    public Clock clock() {
        return DefaultClock.getInstance();
    }

    @Override
    public Logger logger() {
        return logger;
    }

    @Override
    public Context context() {
        return context;
    }
}

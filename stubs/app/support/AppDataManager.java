// Stand-in for the analytics SDK's per-app data manager (obfuscated in
// play-services-measurement-impl): stored consent and an app instance id per app.
package app.support;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AppDataManager {
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    private final Map<String, AppInfo> apps = new HashMap<>();
    private final Logger logger = new Logger();

    public static final class AppInfo {
        private final String instanceId;

        AppInfo(String instanceId) {
            this.instanceId = instanceId;
        }

        public String getInstanceId() {
            return instanceId;
        }
    }

    public static void checkRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public synchronized ConsentSettings consentFor(String appId) {
        ConsentSettings settings = consents.get(appId);
        return settings != null ? settings : new ConsentSettings(100);
    }

    public Logger logger() {
        return logger;
    }

    public synchronized AppInfo appInfoFor(AppInstanceRequest request) {
        AppInfo info = apps.get(request.appId);
        if (info == null) {
            info = new AppInfo(UUID.randomUUID().toString().replace("-", ""));
            apps.put(request.appId, info);
        }
        return info;
    }
}

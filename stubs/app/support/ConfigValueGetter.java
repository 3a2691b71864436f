// Stand-in for the analytics SDK's remote config reader (obfuscated in
// play-services-measurement-impl): reads one key from the owner.
package app.support;

import java.util.concurrent.Callable;

public final class ConfigValueGetter implements Callable<String> {
    private final ConfigOwner owner;
    private final String key;

    public ConfigValueGetter(ConfigOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public String call() {
        return owner.remoteConfigData.get(key);
    }
}

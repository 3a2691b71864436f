// Stand-in for the analytics SDK's remote config owner (obfuscated in
// play-services-measurement-impl): the remote config values by key.
package app.support;

import java.util.HashMap;
import java.util.Map;

public final class ConfigOwner {
    public final Map<String, String> remoteConfigData = new HashMap<>();
}

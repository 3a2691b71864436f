// Stand-in for the analytics SDK's flag list (obfuscated in play-services-measurement-impl): the
// two test flags read by AsyncResultTask, with their defaults.
package app.support;

import java.util.HashMap;
import java.util.Map;

public final class MetadataFields {
    public static final String STRING_KEY = "measurement.test.string_flag";
    public static final String LONG_KEY = "measurement.test.long_flag";
    static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(STRING_KEY, "---");
        DEFAULTS.put(LONG_KEY, -1L);
    }
}

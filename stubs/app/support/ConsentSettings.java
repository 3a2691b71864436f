// Stand-in for the analytics SDK's consent settings (obfuscated in
// play-services-measurement-impl). The string form is "G1" and one char per type in enum order:
// '1' granted, '0' denied, anything else unset; unset counts as granted.
package app.support;

import java.util.EnumMap;
import java.util.Map;

public final class ConsentSettings {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE }

    private final Map<ConsentType, Boolean> values = new EnumMap<>(ConsentType.class);
    public final int source;

    public ConsentSettings(int source) {
        this.source = source;
    }

    public static ConsentSettings parse(String text, int source) {
        ConsentSettings settings = new ConsentSettings(source);
        if (text != null && text.startsWith("G1")) {
            for (ConsentType type : ConsentType.values()) {
                int at = type.ordinal() + 2;
                char c = at < text.length() ? text.charAt(at) : '-';
                if (c == '0' || c == '1') {
                    settings.values.put(type, c == '1');
                }
            }
        }
        return settings;
    }

    public boolean isGranted(ConsentType type) {
        Boolean value = values.get(type);
        return value == null || value;
    }
}

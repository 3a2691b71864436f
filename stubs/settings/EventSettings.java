// Stand-in for crash reporting's settings (not served): the session's maximum event file count.
package settings;

public final class EventSettings implements SettingsSource {
    public final Settings settings;

    public EventSettings(int maxFileCount) {
        this.settings = new Settings(new Session(maxFileCount));
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final Session session;

        public Settings(Session session) {
            this.session = session;
        }
    }

    public static final class Session {
        public final int maxFileCount;

        public Session(int maxFileCount) {
            this.maxFileCount = maxFileCount;
        }
    }
}

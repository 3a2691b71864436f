// Stand-in for crash reporting's settings provider (not served): the type EventFileStore keeps.
package settings;

public interface SettingsSource {
}

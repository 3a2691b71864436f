package settings.ui;

/**
 * The fragment component's entry point for the setting fragments. They have no injected members, so
 * it declares none.
 */
public interface SettingsFragmentInjector {
}

package tabs.ui;

/**
 * The fragment component's entry point for the tab fragments. They have no injected members, so
 * it declares none.
 */
public interface TabFragmentInjector {
}

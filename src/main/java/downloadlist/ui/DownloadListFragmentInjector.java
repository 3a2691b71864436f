package downloadlist.ui;

/**
 * The fragment component's entry point for the download fragments. They have no injected members, so
 * it declares none.
 */
public interface DownloadListFragmentInjector {
}

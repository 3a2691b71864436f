package downloadlist.ui

/**
 * The fragment component's entry point for [jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment];
 * the fragment has nothing to inject, so attaching only checks that the component is one.
 */
interface DownloadListFragmentInjector

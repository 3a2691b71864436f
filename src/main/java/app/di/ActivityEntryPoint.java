package app.di;

import downloadlist.ui.DownloadListFragmentInjector;
import settings.ui.SettingsFragmentInjector;
import tabs.ui.TabFragmentInjector;
import web.ui.WebFragmentInjector;

/**
 * Joins the four fragment injector interfaces, so one activity-level type can inject each
 * fragment.
 */
public abstract class ActivityEntryPoint implements H3.a_2.b_2, K3.a_2, DownloadListFragmentInjector, SettingsFragmentInjector, TabFragmentInjector, WebFragmentInjector { }

/*
 * Hilt's fragment-scope component type: it merges Hilt's fragment markers and view-model entry
 * point with the app's four fragment injector interfaces into one abstract class.
 */
package app.di;

import downloadlist.ui.DownloadListFragmentInjector;
import settings.ui.SettingsFragmentInjector;
import tabs.ui.TabFragmentInjector;
import web.ui.SplashFragmentGeneratedInjector;

public abstract class FragmentComponentBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent, DownloadListFragmentInjector, SettingsFragmentInjector, TabFragmentInjector, SplashFragmentGeneratedInjector { }

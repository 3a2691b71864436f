package app.di;

/**
 * Combines the activity-level interfaces, including MainActivityGeneratedInjector, so that cast succeeds.
 */
public abstract class MainActivityEntryPoint implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent, MainActivityGeneratedInjector { }

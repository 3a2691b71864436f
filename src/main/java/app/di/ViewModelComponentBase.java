/*
 * Abstract, memberless base that ViewModelCImpl extends, joining the view-model component with the
 * view-model factories entry point.
 */
package app.di;

public abstract class ViewModelComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent { }

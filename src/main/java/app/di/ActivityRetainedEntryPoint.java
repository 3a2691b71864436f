/*
 * Abstract, memberless type that merges the activity-retained component interface with the Hilt
 * entry points needed at that level.
 */
package app.di;

public abstract class ActivityRetainedEntryPoint implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent { }

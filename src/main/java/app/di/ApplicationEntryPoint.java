/*
 * Abstract, memberless type merging the singleton component interfaces, including
 * MainApplicationComponent, the type HiltBaseApplication casts its generated component to.
 */
package app.di;

public abstract class ApplicationEntryPoint implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, MainApplicationComponent { }

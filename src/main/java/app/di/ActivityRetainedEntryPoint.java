package app.di;

/**
 * Abstract type joining the activity-retained interfaces. It declares no members of its own.
 */
public abstract class ActivityRetainedEntryPoint implements D3.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, K3.a_2 { }

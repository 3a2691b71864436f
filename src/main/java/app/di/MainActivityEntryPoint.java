package app.di;

/**
 * Combines the activity-level interfaces, including MainActivityComponent2, so that cast succeeds.
 */
public abstract class MainActivityEntryPoint implements H3.a_2.a_3, dagger.hilt.android.internal.managers.f.a_2, K3.a_2, MainActivityComponent2 { }

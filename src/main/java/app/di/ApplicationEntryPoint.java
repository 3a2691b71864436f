package app.di;

/**
 * Includes MainApplicationComponent, the type HiltBaseApplication casts its component to.
 */
public abstract class ApplicationEntryPoint implements E3.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, K3.a_2, MainApplicationComponent { }

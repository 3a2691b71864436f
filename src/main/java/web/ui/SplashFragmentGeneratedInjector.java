/*
 * Declares a single method through which a component injects a SplashFragment instance.
 */
package web.ui;

import jp.lorvevel.ringtone.google.splash.SplashFragment;

/** The fragment component's entry point for the fragments of the web flow's start. */
public interface SplashFragmentGeneratedInjector {
    void injectFragment(SplashFragment fragment);
}

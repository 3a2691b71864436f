/*
 * Application base that owns the app-wide component manager and injects the application in
 * onCreate. The manager's supplier builds AppComponent around an ApplicationContextModule wrapping
 * this application. onCreate is final, so subclasses cannot skip the injection step.
 */
package app.di;

import android.app.Application;

import jp.lorvevel.ringtone.google.tetsujin.MainApplication;

public abstract class HiltBaseApplication extends Application
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new
      dagger.hilt.android.internal.managers.ApplicationComponentManager(new
      dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltBaseApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
  public boolean injected = false;

  @Override
  public final void onCreate() {
    // The flag limits injection to the first call, and injection runs before super.onCreate; the
    // (MainApplication) cast requires this object to be a MainApplication.
    if (!injected) {
      injected = true;
      ((MainApplicationComponent) componentManager.generatedComponent()).injectMainApplication((MainApplication) this);
    }
    super.onCreate();
  }
}

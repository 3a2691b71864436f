package app.di;

import android.app.Application;

import jp.lorvevel.ringtone.google.tetsujin.MainApplication;

public abstract class HiltBaseApplication extends Application
    implements K3.b_2 {
  public final dagger.hilt.android.internal.managers.d_2 componentManager = new
      dagger.hilt.android.internal.managers.d_2(new
      dagger.hilt.android.internal.managers.e_2() {});

  @Override
  public final Object e() {
    return componentManager.e();
  }
  public boolean injected = false;

  @Override
  public final void onCreate() {
    // Injection runs before super.onCreate(). The flag keeps a second onCreate call from injecting
    // again.
    if (!injected) {
      injected = true;
      ((MainApplicationComponent) componentManager.e()).injectMainApplication((MainApplication) this);
    }
    super.onCreate();
  }
}

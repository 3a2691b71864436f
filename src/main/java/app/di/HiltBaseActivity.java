package app.di;

import J1.v0_2;

import androidx.lifecycle.a0_2;

import java.util.Objects;
import java.util.Set;

public abstract class HiltBaseActivity extends e.e_2 implements K3.b_2 {

  // Created lazily, guarded by componentLock.
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public HiltBaseActivity() {
    super();
    this.v(new MainActivityInjector(this));
  }

  public boolean injected = false;

  // Returns the generated component, creating the component manager if necessary.
  @Override
  public final Object e() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.e();
  }

  @Override
  public final a0_2.b_2 k() {
    a0_2.b_2 delegate = super.k();
    H3.a_2.c_2 factoryFactory =
        ((H3.a_2.a_3) A0.d_2.s(H3.a_2.a_3.class, this)).a();
    // Throws NullPointerException if the superclass returned no default factory. The new factory
    // wraps that default.
    Objects.requireNonNull(delegate);
    v0_2 componentBuilder = factoryFactory.b;
    Set<String> keySet = factoryFactory.a;
    return new H3.b_2(
        keySet, delegate, componentBuilder);
  }
}

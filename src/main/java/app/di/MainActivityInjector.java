/*
 * HiltBaseActivity's constructor registers this listener, so injection happens once the activity's
 * context is available. It sets the activity's injected flag before casting the generated
 * component and calling injectMainActivity.
 */
package app.di;

import jp.lorvevel.ringtone.google.tetsujin.MainActivity;

// Injects the activity on the first call only.
public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final HiltBaseActivity activity;

    public MainActivityInjector(HiltBaseActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
      if (!activity.injected) {
        activity.injected = true;
        ((MainActivityGeneratedInjector) activity.generatedComponent()).injectMainActivity(
            (MainActivity) activity);
      }
    }
  }

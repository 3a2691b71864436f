/*
 * Serves the retained-activity scope: it hands out one lifecycle object for its whole life and
 * builds activity components that carry the app component and this scope.
 */
package app.di;

import support.ActivityComponentBuilder;

public final class ActivityRetainedCImpl extends ActivityRetainedEntryPoint {
   public final AppComponent appComponent;
   public final javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> retainedLifecycleProvider;
   /**
    * A self-reference handed to each ActivityComponentBuilder, so activity components can reach
    * this scope.
    */
   public final ActivityRetainedCImpl activityRetainedCImpl;

   public ActivityRetainedCImpl(AppComponent appComponent) {
      this.activityRetainedCImpl = this;
      this.appComponent = appComponent;
      // Only the wrapped provider is kept; SwitchingProvider alone would make a new
      // RetainedLifecycleImpl on every get.
      this.retainedLifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
   }

   @Override
   public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck creates the object on the first get and returns that same object afterwards.
      return this.retainedLifecycleProvider.get();
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a fresh builder, given the app component and this scope.
      return new ActivityComponentBuilder(this.appComponent, this.activityRetainedCImpl);
   }

   /**
    * Creates a new RetainedLifecycleImpl each time it is asked.
    */
   public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      @Override
      public final T get() {
         // The cast is unchecked; callers must request RetainedLifecycleImpl as T.
         return (T)(new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl());
      }
   }
}

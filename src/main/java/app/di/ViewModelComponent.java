package app.di;

import support.ActivityComponentBuilder;

public final class ViewModelComponent extends ActivityRetainedEntryPoint {
   public final AppComponent appComponent;
   public final javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> cacheProvider;
   public final ViewModelComponent viewModelComponent;

   public ViewModelComponent(AppComponent appComponent) {
      this.viewModelComponent = this;
      this.appComponent = appComponent;
      // Only the wrapped provider is kept; SwitchingProvider alone would make a new
      // RetainedLifecycleImpl on every get.
      this.cacheProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>());
   }

   @Override
   public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return this.cacheProvider.get();
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      ViewModelComponent viewModelComponent = this.viewModelComponent;
      AppComponent appComponent = this.appComponent;
      return new ActivityComponentBuilder(appComponent, viewModelComponent);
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

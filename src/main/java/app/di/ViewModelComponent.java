package app.di;

import support.ViewModelComponentBuilder;

public final class ViewModelComponent extends ViewModelEntryPoint {
   public final AppComponent appComponent;
   public final M3.a_2<C3.a_2> cacheProvider;
   public final ViewModelComponent viewModelComponent;

   public ViewModelComponent(AppComponent appComponent) {
      this.viewModelComponent = this;
      this.appComponent = appComponent;
      // Only the wrapped provider is kept; SwitchingProvider alone would make a new H3.d_2 on
      // every get.
      this.cacheProvider = L3.a_2.a(new SwitchingProvider<>());
   }

   @Override
   public final C3.a_2 getCache() {
      return this.cacheProvider.get();
   }

   @Override
   public final ViewModelComponentBuilder getViewModelComponentBuilder() {
      ViewModelComponent viewModelComponent = this.viewModelComponent;
      AppComponent appComponent = this.appComponent;
      return new ViewModelComponentBuilder(appComponent, viewModelComponent);
   }

   /**
    * Creates a new H3.d_2 each time it is asked.
    */
   public static final class SwitchingProvider<T> implements M3.a_2<T> {
      @Override
      public final T get() {
         // The cast is unchecked; callers must request H3.d_2 as T.
         return (T)(new H3.d_2());
      }
   }
}

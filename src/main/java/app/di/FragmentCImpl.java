/*
 * Injects fragments from the app and activity components it is built with: view model factories
 * come from the activity component and appInfo from the app component's provider.
 */
package app.di;

import jp.lorvevel.ringtone.google.splash.SplashFragment;

public final class FragmentCImpl extends FragmentComponentBase {
   public final AppComponent applicationComponent;
   public final MainActivityComponent mainActivityComponent;

   /**
    * Stores both parents; each injection reads from one of them at call time, so nothing is
    * resolved during construction.
    */
   public FragmentCImpl(AppComponent appComponent, MainActivityComponent mainActivityComponent) {
      this.applicationComponent = appComponent;
      this.mainActivityComponent = mainActivityComponent;
   }

   @Override
   public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating gives the splash fragment the same ViewModel names and factory setup as
      // MainActivity.
      return this.mainActivityComponent.getHiltInternalFactoryFactory();
   }

   @Override
   public final void injectFragment(SplashFragment fragment) {
      // The fragment is handed the application's appInfo, not a new one per fragment.
      fragment.appInfo = this.applicationComponent.appInfoProvider.get();
   }
}

/*
 * Activity-level component for MainActivity. It keeps the application component and the retained
 * component and passes both on to the fragment and ViewModel builders it creates, while the
 * activity itself receives only the shared ConfigSource.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import fragment.FragmentComponentBuilder;

import jp.lorvevel.ringtone.google.tetsujin.MainActivity;

import support.ViewModelComponentBuilder;

public final class MainActivityComponent extends MainActivityEntryPoint {
   public final AppComponent applicationComponent;
   /**
    * Self reference handed to each fragment builder.
    */
   public final MainActivityComponent mainActivityComponent;
   public final ActivityRetainedCImpl activityRetainedCImpl;

   public MainActivityComponent(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
      this.mainActivityComponent = this;
      this.applicationComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on every call; both component fields are set before it is returned so the
      // fragment scope can reach activity and application bindings.
      FragmentComponentBuilder builder = new FragmentComponentBuilder(0);
      builder.applicationComponent = this.applicationComponent;
      builder.mainActivityComponent = this.mainActivityComponent;
      return builder;
   }

   @Override
   public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The ViewModel class names and the factory are rebuilt on every call.
      java.util.Set<String> viewModelKeys = dagger.internal.SetBuilder.<String>newSetBuilder(8).add("jp.lorvevel.ringtone.google.billing.BillingViewModel").add("jp.lorvevel.ringtone.google.corecomponent.CoreViewModel").add("jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel").add("jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel").add("jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel").add("jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel").add("jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel").add("jp.lorvevel.ringtone.google.web.WebViewModel").build();
      // Hilt's factory uses these eight class names to decide which ViewModels it builds through
      // the ViewModel component, so a new ViewModel of that kind needs its name added to the set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new ViewModelComponentBuilder(this.applicationComponent, this.activityRetainedCImpl, false));
   }

   @Override
   public final void injectMainActivity(MainActivity activity) {
      // The value comes from the application component's configSourceProvider, not from this activity
      // scope.
      activity.environment = this.applicationComponent.configSourceProvider.get();
   }
}

package app.di;

import fragment.FragmentComponentBuilder;

import jp.lorvevel.ringtone.google.tetsujin.MainActivity;

import support.ViewModelInjectionFactory;

public final class MainActivityComponent extends MainActivityEntryPoint {
   public final AppComponent applicationComponent;
   public final MainActivityComponent mainActivityComponent;
   public final ViewModelComponent viewModelComponent;

   public MainActivityComponent(AppComponent appComponent, ViewModelComponent viewModelComponent) {
      // The self-reference is handed to fragment builders so they share this activity scope.
      this.mainActivityComponent = this;
      this.applicationComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
   }

   @Override
   public final FragmentComponentBuilder getFragmentComponentBuilder() {
      AppComponent appComponent = this.applicationComponent;
      MainActivityComponent activityComponent = this.mainActivityComponent;
      // A new builder is made on every call; its scope fields are assigned right after
      // construction.
      FragmentComponentBuilder builder = new FragmentComponentBuilder(0);
      builder.applicationComponent = appComponent;
      builder.mainActivityComponent = activityComponent;
      return builder;
   }

   @Override
   public final H3.a_2.c_2 getViewModelFactory() {
      // The ViewModel class names and the factory are rebuilt on every call; the last two names
      // are passed in the trailing array.
      B2.e_2 viewModelKeys = B2.e_2.v("jp.lorvevel.ringtone.google.billing.BillingViewModel", "jp.lorvevel.ringtone.google.corecomponent.CoreViewModel", "jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel", "jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel", "jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel", "jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel", new String[]{"jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel", "jp.lorvevel.ringtone.google.web.WebViewModel"});
      ViewModelComponent viewModelComponent = this.viewModelComponent;
      AppComponent appComponent = this.applicationComponent;
      // The factory is bound to this component's application and view-model scopes.
      return new H3.a_2.c_2(viewModelKeys, new ViewModelInjectionFactory(appComponent, viewModelComponent, false));
   }

   @Override
   public final void injectMainActivity(MainActivity activity) {
      // The value comes from the application component's headers provider, not from this activity
      // scope.
      activity.environment = this.applicationComponent.headersProvider.get();
   }
}

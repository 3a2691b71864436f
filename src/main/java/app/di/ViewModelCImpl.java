/*
 * Creates the app's view models on demand for Hilt's view-model factory. The constructor makes
 * eight SwitchingProviders, each tagged with an id from 0 to 7. SwitchingProvider.get switches on
 * that id to build a new view model from AppComponent's providers plus freshly made helpers such
 * as PaymentUseCase or OrderSource. getHiltViewModelMap exposes the eight providers keyed by view
 * model class name. singletonCImpl and each provider's appComponent are the same object, so both
 * access paths reach the same providers.
 */
package app.di;

import app.analytics.FirebaseAnalyticsEvent;
import app.analytics.ReviewPreferences;
import app.billing.usecase.PaymentUseCase;
import app.downloadlist.DownloadDependency;
import app.membership.DownloadRingtoneUseCase;
import app.membership.MemberCheckState;
import app.navigation.AppInfo;
import app.navigation.ConfigSource;
import app.order.OrderSource;
import repository.PaymentRepository;
import repository.RingtoneRepository;
import app.setting.SettingRepository;
import app.tracking.AnalyticsTracker;
import com.google.android.play.core.review.ReviewManager;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import java.util.Map;
import javax.inject.Provider;

import android.content.Context;

import jp.lorvevel.ringtone.google.billing.BillingViewModel;
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel;
import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;
import jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel;
import jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel;
import jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel;
import jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel;
import jp.lorvevel.ringtone.google.web.WebViewModel;

public final class ViewModelCImpl extends ViewModelComponentBase {
  public final SwitchingProvider<BillingViewModel> billingViewModelProvider;

  /**
   * Same reference as the appComponent handed to every SwitchingProvider; get() reads providers
   * through both names interchangeably.
   */
  public final AppComponent singletonCImpl;

  public final SwitchingProvider<CoreViewModel> coreViewModelProvider;

  public final SwitchingProvider<DownloadListViewModel> downloadListViewModelProvider;

  public final SwitchingProvider<SettingDialogViewModel> settingDialogViewModelProvider;

  public final SwitchingProvider<TabArtistOrderViewModel> tabArtistOrderViewModelProvider;

  public final SwitchingProvider<TabDownloadOrderViewModel> tabDownloadOrderViewModelProvider;

  public final SwitchingProvider<TabTitleOrderViewModel> tabTitleOrderViewModelProvider;

  public final SwitchingProvider<WebViewModel> webViewModelProvider;

  public ViewModelCImpl(AppComponent appComponent,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = appComponent;

    // Each id must equal the get() case that builds the field's type, for example 0 builds
    // BillingViewModel and 7 builds WebViewModel; a mismatched id makes get() return the wrong
    // view model under an unchecked cast.
    billingViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
    coreViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
    downloadListViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
    settingDialogViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
    tabArtistOrderViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
    tabDownloadOrderViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
    tabTitleOrderViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
    webViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
  }

  /**
   * Builds a new OrderSource on every call around whatever the singleton ringtone repository
   * provider returns; cases 2, 4, 5 and 6 of get() each call it, so those view models never share
   * an OrderSource.
   */
  public static OrderSource createOrderRepository(ViewModelCImpl viewModelCImpl) {
    return new OrderSource(viewModelCImpl.singletonCImpl.ringtoneRepositoryProvider.get());
  }

  // Builds the map of view model providers keyed by class name; duplicate keys fail.
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Adding a view model means raising this size.
    MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(8);
    // The raw Provider cast lets a SwitchingProvider of a concrete view model sit in a map typed
    // Provider<ViewModel>. Each key spells out the fully qualified name of the class its provider
    // builds.
    builder.put("jp.lorvevel.ringtone.google.billing.BillingViewModel", (Provider) billingViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.corecomponent.CoreViewModel", (Provider) this.coreViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel", (Provider) downloadListViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel", (Provider) settingDialogViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel", (Provider) tabArtistOrderViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel", (Provider) tabDownloadOrderViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel", (Provider) tabTitleOrderViewModelProvider);
    builder.put("jp.lorvevel.ringtone.google.web.WebViewModel", (Provider) webViewModelProvider);
    // A new map is built on each call, but the providers in it are the component's long-lived
    // fields.
    return builder.build();
  }

  /**
   * One provider class serves all eight view models by dispatching on id. It caches nothing, so
   * each get() call constructs a new view model and new helper objects.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final ViewModelCImpl viewModelCImpl;

    public final int id;

    public SwitchingProvider(AppComponent appComponent, ViewModelCImpl viewModelCImpl, int id) {
      this.appComponent = appComponent;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    /**
     * The (T) casts are unchecked; they hold only while the id matches the provider's declared
     * type argument, and a mismatch surfaces as a ClassCastException where the caller uses the
     * result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: { // jp.lorvevel.ringtone.google.billing.BillingViewModel
        // The application context comes from the module held by AppComponent;
        // checkNotNullFromProvides throws if it is null, before any repository is fetched.
        final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        PaymentRepository paymentRepository = viewModelCImpl.singletonCImpl.paymentRepositoryProvider.get();
        // A new PaymentUseCase wraps the repository for each BillingViewModel.
        PaymentUseCase paymentUseCase = new PaymentUseCase(paymentRepository);
        ReviewPreferences reviewPreferences = appComponent.reviewPreferencesProvider.get();
        return (T) new BillingViewModel(context, paymentUseCase, reviewPreferences);
        }
        case 1: { // jp.lorvevel.ringtone.google.corecomponent.CoreViewModel
        // Every dependency of CoreViewModel comes straight from AppComponent providers; nothing is
        // built here except the view model itself.
        AppInfo appInfo = appComponent.appInfoProvider.get();
        FirebaseAnalyticsEvent firebaseEvent = appComponent.firebaseAnalyticsEventProvider.get();
        ReviewPreferences reviewPreferences = appComponent.reviewPreferencesProvider.get();
        ReviewManager reviewManager = appComponent.reviewManagerProvider.get();
        return (T) new CoreViewModel(appInfo, firebaseEvent, reviewPreferences, reviewManager);
        }
        case 2: { // jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        RingtoneRepository ringtoneRepository = viewModelCImpl.singletonCImpl.ringtoneRepositoryProvider.get();
        // checkNotNullParameter throws if the provider returned null, naming ringtoneRepository,
        // before the value is stored in the new DownloadDependency.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneRepository, "ringtoneRepository");
        final DownloadDependency downloadDependency = new DownloadDependency();
        downloadDependency.ringtoneRepository = ringtoneRepository;
        // Two FirebaseAnalyticsEvent values are fetched from the same provider on the same
        // component: this one goes into a new AnalyticsTracker, and the one fetched a few lines
        // below is passed to the view model directly.
        FirebaseAnalyticsEvent analyticsEvent = viewModelCImpl.singletonCImpl.firebaseAnalyticsEventProvider.get();
        AnalyticsTracker analytics = new AnalyticsTracker(analyticsEvent);
        OrderSource orderSource = ViewModelCImpl.createOrderRepository(viewModelCImpl);
        FirebaseAnalyticsEvent viewModelAnalyticsEvent = appComponent.firebaseAnalyticsEventProvider.get();
        ReviewPreferences reviewPreferences = appComponent.reviewPreferencesProvider.get();
        return (T) new DownloadListViewModel(context, downloadDependency, analytics, orderSource, viewModelAnalyticsEvent, reviewPreferences);
        }
        case 3: { // jp.lorvevel.ringtone.google.downloadlist.SettingDialogViewModel
        RingtoneRepository ringtoneRepository = viewModelCImpl.singletonCImpl.ringtoneRepositoryProvider.get();
        // A new SettingRepository wraps the ringtone repository for each dialog view model.
        SettingRepository settingRepository = new SettingRepository(ringtoneRepository);
        return (T) new SettingDialogViewModel(settingRepository);
        }
        case 4: { // jp.lorvevel.ringtone.google.downloadlist.TabArtistOrderViewModel
        // Cases 4 to 6 differ only in the view model class; each gets its own OrderSource from
        // createOrderRepository.
        OrderSource orderSource = ViewModelCImpl.createOrderRepository(viewModelCImpl);
        return (T) new TabArtistOrderViewModel(orderSource);
        }
        case 5: { // jp.lorvevel.ringtone.google.downloadlist.TabDownloadOrderViewModel
        OrderSource orderSource = ViewModelCImpl.createOrderRepository(viewModelCImpl);
        return (T) new TabDownloadOrderViewModel(orderSource);
        }
        case 6: { // jp.lorvevel.ringtone.google.downloadlist.TabTitleOrderViewModel
        OrderSource orderSource = ViewModelCImpl.createOrderRepository(viewModelCImpl);
        return (T) new TabTitleOrderViewModel(orderSource);
        }
        case 7: { // jp.lorvevel.ringtone.google.web.WebViewModel
        AppInfo appInfo = appComponent.appInfoProvider.get();
        ConfigSource configSource = appComponent.configSourceProvider.get();
        MemberCheckState memberCheckState = appComponent.memberCheckStateProvider.get();
        // appComponentCImpl is the same component as appComponent, so AppInfo is fetched twice
        // from one provider: once for WebViewModel and once for the new DownloadRingtoneUseCase.
        AppComponent appComponentCImpl = viewModelCImpl.singletonCImpl;
        RingtoneRepository ringtoneRepository = appComponentCImpl.ringtoneRepositoryProvider.get();
        AppInfo downloadAppInfo = appComponentCImpl.appInfoProvider.get();
        DownloadRingtoneUseCase downloadRingtoneUseCase = new DownloadRingtoneUseCase(ringtoneRepository, downloadAppInfo);
        return (T) new WebViewModel(appInfo, configSource, memberCheckState, downloadRingtoneUseCase);
        }
        // Reached only for an id outside 0 to 7, which the ViewModelCImpl constructor never
        // passes; the AssertionError carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }
}

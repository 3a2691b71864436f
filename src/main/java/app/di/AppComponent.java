/*
 * Wires the application's object graph. Each dependency is built by a SwitchingProvider whose
 * integer id picks one construction branch in get(), and most are wrapped in DoubleCheck so one
 * instance is shared for the component's lifetime. Providers read their inputs through this
 * component's fields only when get() runs, so a chain such as MemberCheckState pulls
 * MemberStatusRepository, then SessionApi, then ConfigSource, then AppInfo. injectMainApplication
 * hands the two worker factories to WorkManager through a HiltWorkerFactory, and
 * retainedComponentBuilder passes this component down to narrower scopes.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.work.WorkerParameters;

import api.ApiClientFactory;
import api.RingtoneApi;
import api.SessionApi;

import component.ActivityRetainedComponentBuilder;

import app.navigation.AppInfo;
import app.navigation.ConfigSource;
import app.navigation.DefaultConfigSource;

import app.ringtone.RingtoneDao;

import java.util.LinkedHashMap;

import jp.lorvevel.ringtone.google.db.internal.AppDatabase;
import jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker;
import jp.lorvevel.ringtone.google.migration.RecoveryRingtoneUriWorker;
import jp.lorvevel.ringtone.google.tetsujin.MainApplication;

import media.MediaStoreAccess;

import app.membership.MemberCheckState;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import repository.MemberStatusRepository;
import repository.PaymentRepository;
import repository.RingtoneRepository;

import app.analytics.FirebaseAnalyticsEvent;
import app.analytics.ReviewPreferences;

import com.squareup.moshi.Moshi;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class AppComponent extends ApplicationEntryPoint {
   public final Provider<AppInfo> appInfoProvider;
   /**
    * Points back at this same instance; SwitchingProvider and the retained builder reach every
    * other provider through it.
    */
   public final AppComponent applicationComponent;
   /**
    * Source of the application Context for every branch that needs one.
    */
   public final ApplicationContextModule applicationModule;
   public final Provider<FirebaseAnalyticsEvent> firebaseAnalyticsEventProvider;
   public final Provider<ReviewManager> reviewManagerProvider;
   public final Provider<AppDatabase> databaseProvider;
   public final Provider<ConfigSource> configSourceProvider;
   public final Provider<MediaStoreAccess> mediaStoreProvider;
   public final Provider<MemberCheckState> memberCheckStateProvider;
   /**
    * Typed as Provider<Object> but yields a WorkerAssistedFactory; injectMainApplication casts it
    * to the worker factory provider type.
    */
   public final Provider<Object> migrateWorkerProvider;
   public final Provider<ReviewPreferences> reviewPreferencesProvider;
   public final Provider<Object> recoveryWorkerProvider;
   public final Provider<PaymentRepository> paymentRepositoryProvider;
   public final Provider<ContentResolver> contentResolverProvider;
   public final Provider<RingtoneApi> apiServiceProvider;
   public final Provider<RingtoneDao> ringtoneDaoProvider;
   public final Provider<RingtoneRepository> ringtoneRepositoryProvider;
   public final Provider<SessionApi> sessionApiProvider;
   public final Provider<MemberStatusRepository> memberRepositoryProvider;

   /**
    * Only creates providers; nothing is constructed until some get() call. Each field is assigned
    * after the providers its branch reads, for example configSourceProvider before
    * apiServiceProvider and databaseProvider before ringtoneDaoProvider.
    */
   public AppComponent(ApplicationContextModule applicationModule) {
      this.applicationComponent = this;
      this.applicationModule = applicationModule;
      // Cached because AppInfo feeds the request headers and both workers; DoubleCheck returns the
      // first instance on every later get().
      this.appInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
      // Worker factories are wrapped so that each is created only once.
      Provider migrateProvider = new SwitchingProvider<>(this, 0);
      migrateProvider = SingleCheck.provider(migrateProvider);

      this.migrateWorkerProvider = migrateProvider;
      // Cached so both API clients and MainActivity share one ConfigSource and its header map.
      this.configSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
      this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
      this.contentResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
      this.mediaStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
      // The DAO branch asks databaseProvider for the database, so every DAO comes from the one
      // cached AppDatabase.
      this.ringtoneDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
      // Built from three other cached providers, so the repository shares its API client,
      // MediaStoreAccess and DAO with any other reader of those providers.
      this.ringtoneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
      this.firebaseAnalyticsEventProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
      Provider recoveryProvider = new SwitchingProvider<>(this, 2);
      // Same wrapping as for the migrate worker.
      recoveryProvider = SingleCheck.provider(recoveryProvider);

      this.recoveryWorkerProvider = recoveryProvider;
      this.sessionApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
      this.paymentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
      this.reviewPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
      this.reviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
      // Assigned before memberCheckStateProvider, whose branch reads it.
      this.memberRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
      this.memberCheckStateProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Narrower scopes get the application component so their providers can reach these
      // singletons.
      return new ActivityRetainedComponentBuilder(this.applicationComponent);
   }

   @Override
   public final Set<Boolean> getDisableFragmentGetContextFix() {
      // No module disables the fix.
      return Collections.emptySet();
   }

   @Override
   public final void injectMainApplication(MainApplication application) {
      Provider<Object> migrateWorker = this.migrateWorkerProvider;
      Provider<Object> recoveryWorker = this.recoveryWorkerProvider;
      // Keys are the workers' fully qualified class names, because HiltWorkerFactory picks the
      // assisted factory by the class name WorkManager asks it to create; moving or renaming a
      // worker class needs the matching key change here. The raw casts hold because ids 0 and 2
      // return WorkerAssistedFactory instances.
      java.util.Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories = MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker", (Provider) migrateWorker).put("jp.lorvevel.ringtone.google.migration.RecoveryRingtoneUriWorker", (Provider) recoveryWorker).build();
      // The worker factory is the only thing this method sets on the application.
      application.workerFactory = new HiltWorkerFactory(workerFactories);
   }

   /**
    * One class serves every binding: the id is fixed at construction and selects the branch in
    * get(). It keeps no cache of its own, so sharing comes only from the DoubleCheck or
    * SingleCheck wrapper around it.
    */
   public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent applicationComponent;
      public final int id;

      public SwitchingProvider(AppComponent applicationComponent, int id) {
         this.applicationComponent = applicationComponent;
         this.id = id;
      }

      @Override
      public final T get() {
         // The nested checks act as a table from id to binding; for example id 15 builds
         // MemberCheckState, which reads id 16, which reads id 12.
         int id = this.id;
         if (id != 0) {
            if (id != 1) {
               if (id != 2) {
                  if (id != 3) {
                     if (id != 4) {
                        if (id != 5) {
                           if (id != 6) {
                              if (id != 7) {
                                 if (id != 8) {
                                    if (id != 9) {
                                       if (id != 10) {
                                          if (id != 11) {
                                             if (id != 12) {
                                                if (id != 13) {
                                                   if (id != 14) {
                                                      if (id != 15) {
                                                         if (id != 16) {
                                                            // Any id outside 0 to 16 raises AssertionError
                                                            // carrying that id.
                                                            throw new AssertionError(this.id);
                                                         } else {
                                                            // id 16 uses the same cached SessionApi as
                                                            // PaymentRepository.
                                                            return (T)(new MemberStatusRepository(this.applicationComponent.sessionApiProvider.get()));
                                                         }
                                                      } else {
                                                         // id 15.
                                                         return (T)(new MemberCheckState(this.applicationComponent.memberRepositoryProvider.get()));
                                                      }
                                                   } else {
                                                      // id 14; checkNotNullFromProvides fails at once if
                                                      // the module yields a null Context, here and in
                                                      // every other context branch.
                                                      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
                                                      Preconditions.checkNotNullFromProvides(context);
                                                      // The factory prefers the application context.
                                                      return (T)ReviewManagerFactory.create(context);
                                                   }
                                                } else {
                                                   Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
                                                   Preconditions.checkNotNullFromProvides(context);
                                                   // id 13.
                                                   return (T)(new ReviewPreferences(context));
                                                }
                                             } else {
                                                // id 12 follows the same steps as id 4 but passes
                                                // true to createClient and adds a Moshi converter,
                                                // so SessionApi methods can declare Moshi-parsed
                                                // types; RingtoneApi from id 4 registers no
                                                // converter.
                                                ConfigSource environment = this.applicationComponent.configSourceProvider.get();
                                                Retrofit.Builder builder = new Retrofit.Builder();
                                                // The base URL comes from the api.base system
                                                // property, falling back to a built-in default when
                                                // the property is unset.
                                                builder.baseUrl(System.getProperty("api.base", "https://api.example"));
                                                builder.client(ApiClientFactory.createClient(environment.getValues(), true));
                                                builder.addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()));
                                                // Retrofit builds the interface implementation once;
                                                // DoubleCheck keeps it.
                                                return (T)builder.build().create(SessionApi.class);
                                             }
                                          } else {
                                             // id 11.
                                             return (T)(new PaymentRepository(this.applicationComponent.sessionApiProvider.get()));
                                          }
                                       } else {
                                          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
                                          Preconditions.checkNotNullFromProvides(context);
                                          // id 10.
                                          return (T)(new FirebaseAnalyticsEvent(context));
                                       }
                                    } else {
                                       Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
                                       Preconditions.checkNotNullFromProvides(context);
                                       // id 9 takes the database from AppDatabase's own
                                       // getInstance; DoubleCheck caches that result once more per
                                       // component.
                                       return (T)AppDatabase.Companion.getInstance(context);
                                    }
                                 } else {
                                    AppDatabase database = this.applicationComponent.databaseProvider.get();
                                    // id 8.
                                    RingtoneDao ringtoneDao = database.ringtoneDao();
                                    Preconditions.checkNotNullFromProvides(ringtoneDao);
                                    return (T)ringtoneDao;
                                 }
                              } else {
                                 Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
                                 Preconditions.checkNotNullFromProvides(context);
                                 // id 7.
                                 return (T)context.getContentResolver();
                              }
                           } else {
                              // id 6.
                              return (T)(new MediaStoreAccess(this.applicationComponent.contentResolverProvider.get()));
                           }
                        } else {
                           // id 5 builds seven headers: three fixed flags, the OS name, and
                           // package name, version name, version code (via String.valueOf) and OS
                           // version from AppInfo.
                           AppInfo appInfo = this.applicationComponent.appInfoProvider.get();
                           Pair[] headers = {new Pair<>("x-android-market-fg", "1"), new Pair<>("x-android-native", "true"), new Pair<>("x-android-native-package-name", appInfo.getPackageName()), new Pair<>("x-android-native-version-name", appInfo.getVersionName()), new Pair<>("x-android-native-version-code", String.valueOf(appInfo.getVersionCode())), new Pair<>("x-native-os-name", "Android"), new Pair<>("x-native-os-release", appInfo.getOsVersion())};
                           // mapCapacity(7) sizes the map so all seven entries fit without
                           // rehashing, and LinkedHashMap keeps them in the listed order.
                           LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(7));
                           MapsKt.putAll(map, headers);
                           return (T)(new DefaultConfigSource(map));
                        }
                     } else {
                        // id 4.
                        ConfigSource environment = this.applicationComponent.configSourceProvider.get();
                        Retrofit.Builder builder = new Retrofit.Builder();
                        builder.baseUrl(System.getProperty("api.base", "https://api.example"));
                        builder.client(ApiClientFactory.createClient(environment.getValues(), false));
                        return (T)builder.build().create(RingtoneApi.class);
                     }
                  } else {
                     // id 3.
                     return (T)(new RingtoneRepository(this.applicationComponent.apiServiceProvider.get(), this.applicationComponent.mediaStoreProvider.get(), this.applicationComponent.ringtoneDaoProvider.get()));
                  }
               } else {
                  // id 2 returns a factory, not a worker; each create() call builds a new worker
                  // and reads the appInfo, repository and analytics providers at that moment,
                  // receiving their cached instances.
                  return (T)(new WorkerAssistedFactory<ListenableWorker>() {
                     @Override
                     public final ListenableWorker create(Context context, WorkerParameters parameters) {
                        return new RecoveryRingtoneUriWorker(context, parameters, applicationComponent.appInfoProvider.get(), applicationComponent.ringtoneRepositoryProvider.get(), applicationComponent.firebaseAnalyticsEventProvider.get());
                     }
                  });
               }
            } else {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.applicationModule);
               Preconditions.checkNotNullFromProvides(context);
               AppInfo appInfo;
               // AppInfo is built while holding AppInfo.LOCK, which shuts out any other code
               // synchronizing on that lock during construction.
               synchronized (AppInfo.LOCK) {
                  appInfo = new AppInfo(context);
               }
               return (T)appInfo;
            }
         } else {
            // id 0; the migrate worker needs only AppInfo beyond its context and parameters.
            return (T)(new WorkerAssistedFactory<ListenableWorker>() {
               @Override
               public final ListenableWorker create(Context context, WorkerParameters parameters) {
                  return new MigrateRingtoneDBWorker(context, parameters, applicationComponent.appInfoProvider.get());
               }
            });
         }
      }
   }
}

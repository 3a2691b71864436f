package app.di;

import android.content.ContentResolver;
import android.content.Context;

import androidx.work.WorkerParameters;

import api.ApiClientFactory;
import api.RingtoneApi;
import api.SessionApi;

import component.OrderSource;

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

import o4.B_2;
import o4.C_2;

import r6.A_2;

import repository.MemberRepository;
import repository.PaymentRepository;
import repository.RingtoneRepository;

import storage.AppPreferences;
import storage.FileStore;

import z3.y_2;

public final class AppComponent extends ApplicationEntryPoint {
   public final M3.a_2<AppInfo> appInfoProvider;
   public final AppComponent applicationComponent;
   public final I3.a_2 applicationModule;
   public final M3.a_2<FileStore> fileStoreProvider;
   public final M3.a_2<x2.c_2> billingClientProvider;
   public final M3.a_2<AppDatabase> databaseProvider;
   public final M3.a_2<ConfigSource> headersProvider;
   public final M3.a_2<MediaStoreAccess> mediaStoreProvider;
   public final M3.a_2<MemberCheckState> memberServiceProvider;
   public final M3.a_2<Object> migrateWorkerProvider;
   public final M3.a_2<AppPreferences> preferencesProvider;
   public final M3.a_2<Object> recoveryWorkerProvider;
   public final M3.a_2<PaymentRepository> sessionRepositoryProvider;
   public final M3.a_2<ContentResolver> contentResolverProvider;
   public final M3.a_2<RingtoneApi> apiServiceProvider;
   public final M3.a_2<RingtoneDao> ringtoneDaoProvider;
   public final M3.a_2<RingtoneRepository> ringtoneRepositoryProvider;
   public final M3.a_2<SessionApi> sessionApiProvider;
   public final M3.a_2<MemberRepository> memberRepositoryProvider;

   public AppComponent(I3.a_2 applicationModule) {
      this.applicationComponent = this;
      this.applicationModule = applicationModule;
      // Each id selects a branch of SwitchingProvider.get, so a field's id must match the branch
      // that builds its type.
      this.appInfoProvider = L3.a_2.a(new SwitchingProvider<>(this, 1));
      // Worker factories are wrapped so that each is created only once.
      M3.a_2 migrateProvider = new SwitchingProvider<>(this, 0);
      // This sentinel is shared by both worker wrappers built below.
      Object uninitialized = L3.b_2.c;
      // A provider that is already an L3 wrapper is kept as is; a new SwitchingProvider never is,
      // so it is always wrapped.
      if (!(migrateProvider instanceof L3.b_2) && !(migrateProvider instanceof L3.a_2)) {
         L3.b_2 singleCheck = new L3.b_2<>();
         // The wrapper starts with the sentinel in b and the wrapped provider in a.
         singleCheck.b = uninitialized;
         singleCheck.a = migrateProvider;
         migrateProvider = singleCheck;
      }

      this.migrateWorkerProvider = migrateProvider;
      this.headersProvider = L3.a_2.a(new SwitchingProvider<>(this, 5));
      this.apiServiceProvider = L3.a_2.a(new SwitchingProvider<>(this, 4));
      this.contentResolverProvider = L3.a_2.a(new SwitchingProvider<>(this, 7));
      this.mediaStoreProvider = L3.a_2.a(new SwitchingProvider<>(this, 6));
      this.databaseProvider = L3.a_2.a(new SwitchingProvider<>(this, 9));
      this.ringtoneDaoProvider = L3.a_2.a(new SwitchingProvider<>(this, 8));
      this.ringtoneRepositoryProvider = L3.a_2.a(new SwitchingProvider<>(this, 3));
      this.fileStoreProvider = L3.a_2.a(new SwitchingProvider<>(this, 10));
      M3.a_2 recoveryProvider = new SwitchingProvider<>(this, 2);
      // Same wrapping as for the migrate worker, reusing the sentinel read above.
      if (!(recoveryProvider instanceof L3.b_2) && !(recoveryProvider instanceof L3.a_2)) {
         L3.b_2 singleCheck = new L3.b_2<>();
         singleCheck.b = uninitialized;
         singleCheck.a = recoveryProvider;
         recoveryProvider = singleCheck;
      }

      this.recoveryWorkerProvider = recoveryProvider;
      this.sessionApiProvider = L3.a_2.a(new SwitchingProvider<>(this, 12));
      this.sessionRepositoryProvider = L3.a_2.a(new SwitchingProvider<>(this, 11));
      this.preferencesProvider = L3.a_2.a(new SwitchingProvider<>(this, 13));
      this.billingClientProvider = L3.a_2.a(new SwitchingProvider<>(this, 14));
      this.memberRepositoryProvider = L3.a_2.a(new SwitchingProvider<>(this, 16));
      this.memberServiceProvider = L3.a_2.a(new SwitchingProvider<>(this, 15));
   }

   @Override
   public final OrderSource getSubcomponentBuilder() {
      return new OrderSource(this.applicationComponent);
   }

   @Override
   public final B2.i_2 getWorkerFactory() {
      // Triggers static initialisation of B2.e_2.
      int ignored = B2.e_2.t;
      // The read of B2.e_2.t above must stay before this return.
      return B2.i_2.A;
   }

   @Override
   public final void injectMainApplication(MainApplication application) {
      M3.a_2<Object> migrateWorker = this.migrateWorkerProvider;
      M3.a_2<Object> recoveryWorker = this.recoveryWorkerProvider;
      // The keys are the workers' fully qualified class names; moving or renaming either worker
      // class means updating these strings and the map below.
      E2.b_2.k("jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker", migrateWorker);
      E2.b_2.k("jp.lorvevel.ringtone.google.migration.RecoveryRingtoneUriWorker", recoveryWorker);
      // Two entries, given as alternating key and provider in the array.
      B2.h_2 workerFactories = B2.h_2.a(2, new Object[]{"jp.lorvevel.ringtone.google.migration.MigrateRingtoneDBWorker", migrateWorker, "jp.lorvevel.ringtone.google.migration.RecoveryRingtoneUriWorker", recoveryWorker}, null);
      application.workerFactory = new h0.a_2(workerFactories);
   }

   public static final class SwitchingProvider<T> implements M3.a_2<T> {
      public final AppComponent applicationComponent;
      public final int id;

      public SwitchingProvider(AppComponent applicationComponent, int id) {
         this.applicationComponent = applicationComponent;
         this.id = id;
      }

      @Override
      public final T get() {
         // Valid ids are 0 to 16; anything else throws AssertionError carrying the id.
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
                                                            throw new AssertionError(this.id);
                                                         } else {
                                                            // Id 16 depends on the session API from id 12.
                                                            return (T)(new MemberRepository(this.applicationComponent.sessionApiProvider.get()));
                                                         }
                                                      } else {
                                                         // Id 15 depends on the member repository from id 16.
                                                         return (T)(new MemberCheckState(this.applicationComponent.memberRepositoryProvider.get()));
                                                      }
                                                   } else {
                                                      Context context = (Context) this.applicationComponent.applicationModule.s;
                                                      A0.d_2.k(context);
                                                      Context applicationContext = context.getApplicationContext();
                                                      // The application context is preferred; the given
                                                      // context is used only when getApplicationContext
                                                      // returns null.
                                                      Context targetContext = applicationContext != null ? applicationContext : context;
                                                      return (T)(new x2.g_2(new x2.j_2(targetContext)));
                                                   }
                                                } else {
                                                   Context context = (Context) this.applicationComponent.applicationModule.s;
                                                   A0.d_2.k(context);
                                                   return (T)(new AppPreferences(context));
                                                }
                                             } else {
                                                // Id 12 builds the session API: unlike id 4 it
                                                // passes true to createClient and adds a converter
                                                // factory.
                                                ConfigSource environment = this.applicationComponent.headersProvider.get();
                                                A_2.b_2 builder = new A_2.b_2();
                                                builder.a("https://api.example");
                                                builder.a = ApiClientFactory.createClient(environment.getValues(), true);
                                                y_2.a_2 converterConfigBuilder = new y_2.a_2();
                                                y_2 converterConfig = new y_2(converterConfigBuilder);
                                                s6.a_2 converterFactory = new s6.a_2(converterConfig);
                                                builder.c.add(converterFactory);
                                                return (T)builder.b().b(SessionApi.class);
                                             }
                                          } else {
                                             // Id 11 shares the session API from id 12 with the
                                             // member repository.
                                             return (T)(new PaymentRepository(this.applicationComponent.sessionApiProvider.get()));
                                          }
                                       } else {
                                          Context context = (Context) this.applicationComponent.applicationModule.s;
                                          A0.d_2.k(context);
                                          return (T)(new FileStore(context));
                                       }
                                    } else {
                                       Context context = (Context) this.applicationComponent.applicationModule.s;
                                       A0.d_2.k(context);
                                       return (T)AppDatabase.Companion.getInstance(context);
                                    }
                                 } else {
                                    // Id 8 goes through the database provider, id 9, so the DAO
                                    // comes from that database instance.
                                    AppDatabase database = this.applicationComponent.databaseProvider.get();
                                    RingtoneDao ringtoneDao = database.ringtoneDao();
                                    A0.d_2.k(ringtoneDao);
                                    return (T)ringtoneDao;
                                 }
                              } else {
                                 Context context = (Context) this.applicationComponent.applicationModule.s;
                                 A0.d_2.k(context);
                                 ContentResolver contentResolver = context.getContentResolver();
                                 return (T)contentResolver;
                              }
                           } else {
                              return (T)(new MediaStoreAccess(this.applicationComponent.contentResolverProvider.get()));
                           }
                        } else {
                           AppInfo appInfo = this.applicationComponent.appInfoProvider.get();
                           // All header values are strings, so the version code is converted; the
                           // name, version and OS release come from appInfo.
                           n4.i_2[] headers = {new n4.i_2<>("x-android-market-fg", "1"), new n4.i_2<>("x-android-native", "true"), new n4.i_2<>("x-android-native-package-name", appInfo.packageName), new n4.i_2<>("x-android-native-version-name", appInfo.versionName), new n4.i_2<>("x-android-native-version-code", String.valueOf(appInfo.versionCode)), new n4.i_2<>("x-native-os-name", "Android"), new n4.i_2<>("x-native-os-release", appInfo.osVersion)};
                           // The map is sized for the seven headers above and keeps them in the
                           // listed order.
                           LinkedHashMap map = new LinkedHashMap<>(B_2.a(7));
                           C_2.e(map, headers);
                           return (T)(new DefaultConfigSource(map));
                        }
                     } else {
                        ConfigSource environment = this.applicationComponent.headersProvider.get();
                        A_2.b_2 builder = new A_2.b_2();
                        builder.a("https://api.example");
                        builder.a = ApiClientFactory.createClient(environment.getValues(), false);
                        // Id 4 builds the ringtone API with false passed to createClient and no
                        // converter factory added.
                        return (T)builder.b().b(RingtoneApi.class);
                     }
                  } else {
                     // Id 3 depends on ids 4, 6 and 8, so those fields must be assigned before get
                     // is first called on it.
                     return (T)(new RingtoneRepository(this.applicationComponent.apiServiceProvider.get(), this.applicationComponent.mediaStoreProvider.get(), this.applicationComponent.ringtoneDaoProvider.get()));
                  }
               } else {
                  return (T)(new h0.b_2() {
                     @Override
                     public final androidx.work.c_2 a(Context context, WorkerParameters parameters) {
                        // The providers are read each time a worker is created, not when this
                        // factory is built.
                        return new RecoveryRingtoneUriWorker(context, parameters, applicationComponent.appInfoProvider.get(), applicationComponent.ringtoneRepositoryProvider.get(), applicationComponent.fileStoreProvider.get());
                     }
                  });
               }
            } else {
               Context context = (Context) this.applicationComponent.applicationModule.s;
               A0.d_2.k(context);
               AppInfo appInfo;
               // Constructing AppInfo under AppInfo.LOCK serializes concurrent constructions.
               synchronized (AppInfo.LOCK) {
                  appInfo = new AppInfo(context);
               }
               return (T)appInfo;
            }
         } else {
            return (T)(new h0.b_2() {
               @Override
               public final androidx.work.c_2 a(Context context, WorkerParameters parameters) {
                  // Id 0 builds the migrate worker factory; appInfo is read from its provider on
                  // each worker creation.
                  return new MigrateRingtoneDBWorker(context, parameters, applicationComponent.appInfoProvider.get());
               }
            });
         }
      }
   }
}

/*
 * Wires the datatransport runtime's object graph from library factories and exposes the
 * TransportRuntime and EventStore. Builder.build only creates providers; objects are made on the
 * first get. Providers wrapped in DoubleCheck create their object once per component and return it
 * afterwards, so the executor, backend registry, package name, event store and runtime are shared
 * within one component. One SQLiteEventStore provider fills every store-related parameter of the
 * scheduler, uploader and work initializer, and one context factory serves all consumers.
 */
package transport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/** Holds the runtime's providers, wired up by {@link Builder#build()}. */
public final class TransportRuntimeComponent extends TransportRuntimeBase {
  /**
   * These fields are set only by Builder.build; a component created another way has null providers
   * and its getters throw NullPointerException.
   */
  public Provider<Executor> executorProvider;
  public Factory<Context> contextFactory;
  public Provider registryProvider;
  public SchemaManager_Factory schemaManager;
  public Provider<String> packageNameProvider;
  public Provider<SQLiteEventStore> eventStoreProvider;
  public Provider<TransportRuntime> transportRuntimeProvider;

  /**
   * The first call builds the runtime and, through its factories, the scheduler, uploader and
   * initializer; later calls return the same runtime.
   */
  @Override
  public final TransportRuntime getTransportRuntime() {
    return transportRuntimeProvider.get();
  }

  @Override
  public final EventStore getEventStore() {
    // Returns the same store instance that the runtime's scheduling pieces receive.
    return eventStoreProvider.get();
  }

  /** Builds the component; the application context must be set first. */
  public static final class Builder {
    public Context applicationContext;

    /**
     * Returns this for chaining; calling it again replaces the earlier context.
     */
    public final Builder setApplicationContext(Context applicationContext) {
      this.applicationContext = applicationContext;
      return this;
    }

    public final TransportRuntimeComponent build() {
      Context context = applicationContext;
      // The message names the missing type, here android.content.Context.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      // Each build makes a separate component with its own once-only instances, so two builds
      // yield two event stores and two runtimes.
      TransportRuntimeComponent component = new TransportRuntimeComponent();
      component.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
      // InstanceFactory hands back this same context on every get.
      Factory<Context> contextFactory = InstanceFactory.create(context);
      component.contextFactory = contextFactory;
      // Not wrapped in DoubleCheck; its only consumer is the registry, which is itself built once.
      CreationContextFactory_Factory creationContextFactory = new CreationContextFactory_Factory(contextFactory, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
      component.registryProvider = DoubleCheck.provider(new MetadataBackendRegistry_Factory(contextFactory, creationContextFactory));
      Factory<Context> storeContextFactory = component.contextFactory;
      // The schema manager factory is also unwrapped; its only consumer is the event store
      // factory, which DoubleCheck builds once.
      component.schemaManager = new SchemaManager_Factory(storeContextFactory, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
      // The chained assignment stores the provider in the field and the local in one step.
      Provider packageNameProvider = component.packageNameProvider = DoubleCheck.provider(new EventStoreModule_PackageNameFactory(storeContextFactory));
      SchemaManager_Factory schemaManager = component.schemaManager;
      Provider eventStoreProvider = DoubleCheck.provider(new SQLiteEventStore_Factory(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), schemaManager, packageNameProvider));
      component.eventStoreProvider = eventStoreProvider;
      // The scheduling config, built without the context and separate from contextFactory.
      SchedulingConfigModule_ConfigFactory schedulingConfig = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
      // storeContextFactory, schedulerContextFactory and component.contextFactory are one and the
      // same object.
      Factory<Context> schedulerContextFactory = component.contextFactory;
      SchedulingModule_WorkSchedulerFactory scheduler = new SchedulingModule_WorkSchedulerFactory(schedulerContextFactory, eventStoreProvider, schedulingConfig, TimeModule_UptimeClockFactory.create());
      Provider<Executor> executorProvider = component.executorProvider;
      Provider registryProvider = component.registryProvider;
      // The same event store provider fills two parameters, so both receive one SQLiteEventStore.
      Provider eventScheduler = new DefaultScheduler_Factory(executorProvider, registryProvider, scheduler, eventStoreProvider, eventStoreProvider);
      // The uploader receives the event store provider three times, along with the shared executor
      // and registry.
      Uploader_Factory uploader = new Uploader_Factory(schedulerContextFactory, registryProvider, eventStoreProvider, scheduler, executorProvider, eventStoreProvider, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), eventStoreProvider);
      // The initializer gets the store twice and the same scheduler factory as the uploader.
      WorkInitializer_Factory initializer = new WorkInitializer_Factory(executorProvider, eventStoreProvider, scheduler, eventStoreProvider);
      // The runtime provider is wrapped in DoubleCheck while eventScheduler, uploader and
      // initializer are not, so those three are built together with the single runtime.
      component.transportRuntimeProvider = DoubleCheck.provider(new TransportRuntime_Factory(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), eventScheduler, uploader, initializer));
      return component;
    }
  }
}

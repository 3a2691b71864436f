package transport.runtime;

import android.content.Context;

import java.util.concurrent.Executor;

/** Holds the runtime's providers, wired up by {@link Builder#build()}. */
public final class TransportRuntimeComponent extends TransportRuntimeBase {
  public M3.a_2<Executor> executorProvider;
  public h1.b_2 contextFactory;
  public M3.a_2 registryProvider;
  public m1.v_2 schemaManager;
  public M3.a_2<String> packageNameProvider;
  public M3.a_2<m1.o_2> eventStoreProvider;
  public M3.a_2<TransportRuntime> transportRuntimeProvider;

  /** Builds the component; the application context must be set first. */
  public static final class Builder {
    public Context applicationContext;

    public final TransportRuntimeComponent build() {
      Context context = applicationContext;
      // Fails fast with IllegalStateException naming android.content.Context if applicationContext
      // was never set.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      // Providers are wired in dependency order, with each one using only values created above it.
      // Reordering these lines can pass null fields.
      TransportRuntimeComponent component = new TransportRuntimeComponent();
      component.executorProvider = h1.a_2.a(ExecutorFactory.InstanceHolder.INSTANCE);
      h1.b_2 contextFactory = new h1.b_2(context);
      component.contextFactory = contextFactory;
      g1.j_2 creationContextFactory = new g1.j_2(contextFactory);
      component.registryProvider = h1.a_2.a(new g1.l_2(contextFactory, creationContextFactory));
      // The same contextFactory instance is reused for the schema manager, package name provider
      // and scheduler under different local names.
      h1.b_2 storeContextFactory = component.contextFactory;
      component.schemaManager = new m1.v_2(storeContextFactory);
      M3.a_2 packageNameProvider = component.packageNameProvider = h1.a_2.a(new m1.g_2(storeContextFactory));
      m1.v_2 schemaManager = component.schemaManager;
      // eventStoreProvider is passed several times to the scheduler, uploader and initializer,
      // once for each parameter that takes it.
      M3.a_2 eventStoreProvider = h1.a_2.a(new m1.p_2(schemaManager, packageNameProvider));
      component.eventStoreProvider = eventStoreProvider;
      // A second h1.b_2, built without the context and separate from contextFactory.
      h1.b_2 defaultFactory = new h1.b_2();
      h1.b_2 schedulerContextFactory = component.contextFactory;
      k1.f scheduler = new k1.f(schedulerContextFactory, eventStoreProvider, defaultFactory);
      M3.a_2<Executor> executorProvider = component.executorProvider;
      M3.a_2 registryProvider = component.registryProvider;
      k1.d_2 eventScheduler = new k1.d_2(executorProvider, registryProvider, scheduler, eventStoreProvider, eventStoreProvider);
      l1.l_2 uploader = new l1.l_2(schedulerContextFactory, registryProvider, eventStoreProvider, scheduler, executorProvider, eventStoreProvider, eventStoreProvider);
      l1.n_2 initializer = new l1.n_2(executorProvider, eventStoreProvider, scheduler, eventStoreProvider);
      // The runtime provider comes last because it needs the eventScheduler, uploader and
      // initializer built above.
      component.transportRuntimeProvider = h1.a_2.a(new TransportRuntimeFactory(eventScheduler, uploader, initializer));
      return component;
    }
  }
}

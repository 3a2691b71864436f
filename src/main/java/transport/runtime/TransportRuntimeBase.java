/*
 * Declares an abstract source that hands out a TransportRuntime together with an EventStore,
 * leaving subclasses to supply both instances.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * What the runtime component hands out. (transport-runtime's own TransportRuntimeComponent is
 * package-private.)
 */
public abstract class TransportRuntimeBase {
  public abstract TransportRuntime getTransportRuntime();

  public abstract EventStore getEventStore();
}

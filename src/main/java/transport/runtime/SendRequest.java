/*
 * Abstract description of one event to send. Subclasses supply the transport context and name, the
 * event, the transformer to bytes and the encoding, and callers read them through these getters.
 */
package transport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * A request to send one event: its transport context and name, the event, the transformer to its
 * bytes and their encoding. (transport-runtime's own SendRequest is package-private.)
 */
public abstract class SendRequest {
  public abstract TransportContext getTransportContext();

  public abstract String getTransportName();

  public abstract Event<?> getEvent();

  public abstract Transformer<?, byte[]> getTransformer();

  public abstract Encoding getEncoding();
}

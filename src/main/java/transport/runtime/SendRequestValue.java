/*
 * Immutable value type holding the five parts of a send request: transport context, transport
 * name, event, transformer and encoding. Its getters return the stored fields, and equals,
 * hashCode and toString each cover all five.
 */
package transport.runtime;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

public final class SendRequestValue extends SendRequest {
  public final TransportContext transportContext;
  public final String transportName;
  public final Event<?> event;
  public final Transformer<?, byte[]> transformer;
  public final Encoding encoding;

  /**
   * No argument is checked here; a null field makes equals and hashCode throw NullPointerException
   * later. Event and Transformer arrive as raw types.
   */
  public SendRequestValue(
      TransportContext transportContext,
      String transportName,
      Event event,
      Transformer transformer,
      Encoding encoding) {
    this.transportContext = transportContext;
    this.transportName = transportName;
    this.event = event;
    this.transformer = transformer;
    this.encoding = encoding;
  }

  @Override
  public final TransportContext getTransportContext() {
    return transportContext;
  }

  @Override
  public final String getTransportName() {
    return transportName;
  }

  @Override
  public final Event<?> getEvent() {
    return event;
  }

  @Override
  public final Transformer<?, byte[]> getTransformer() {
    return transformer;
  }

  @Override
  public final Encoding getEncoding() {
    return encoding;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SendRequest and compares through its getters, so an instance can equal another
    // SendRequest class holding equal parts.
    if (o instanceof SendRequest) {
      SendRequest that = (SendRequest) o;
      return this.transportContext.equals(that.getTransportContext())
          && this.transportName.equals(that.getTransportName())
          && this.event.equals(that.getEvent())
          && this.transformer.equals(that.getTransformer())
          && this.encoding.equals(that.getEncoding());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, in field order, with int overflow
    // wrapping. Example: with a transport context hash of 5, the first step gives 1 * 1000003 =
    // 1000003, and 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= this.transportName.hashCode();
    h$ *= 1000003;
    h$ ^= this.event.hashCode();
    h$ *= 1000003;
    h$ ^= this.transformer.hashCode();
    h$ *= 1000003;
    h$ ^= this.encoding.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    // The label reads SendRequest, not the class name.
    return "SendRequest{"
        + "transportContext=" + transportContext + ", "
        + "transportName=" + transportName + ", "
        + "event=" + event + ", "
        + "transformer=" + transformer + ", "
        + "encoding=" + encoding
        + "}";
  }

}

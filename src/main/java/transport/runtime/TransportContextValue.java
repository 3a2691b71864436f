package transport.runtime;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Arrays;

/**
 * The payload array is stored as passed and returned as is, with no copy. Changing its contents
 * later changes equals and hashCode.
 */
public final class TransportContextValue extends TransportContext {
  public final String transportName;
  public final byte[] payload;
  public final Priority encoding;

  public TransportContextValue(String transportName, byte[] payload, Priority encoding) {
    this.transportName = transportName;
    this.payload = payload;
    this.encoding = encoding;
  }

  @Override
  public final String getBackendName() {
    return transportName;
  }

  @Override
  public final byte[] getExtras() {
    return payload;
  }

  @Override
  public final Priority getPriority() {
    return encoding;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      // Compares array contents, not references. Another TransportContextValue's field is read
      // directly, any other subclass goes through getExtras(), and two null payloads compare
      // equal.
      return this.transportName.equals(that.getBackendName())
          && Arrays.equals(
              this.payload,
              that instanceof TransportContextValue
                  ? ((TransportContextValue) that).payload
                  : that.getExtras())
          && this.encoding.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.transportName.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.payload);
    h$ *= 1000003;
    h$ ^= this.encoding.hashCode();
    return h$;
  }
}

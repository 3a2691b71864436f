package transport.runtime;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Arrays;

/**
 * The extras array is stored as passed and returned as is, with no copy. Changing its contents
 * later changes equals and hashCode.
 */
public final class TransportContextValue extends TransportContext {
  public final String backendName;
  public final byte[] extras;
  public final Priority priority;

  public TransportContextValue(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  @Override
  public final String getBackendName() {
    return backendName;
  }

  @Override
  public final byte[] getExtras() {
    return extras;
  }

  @Override
  public final Priority getPriority() {
    return priority;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportContext) {
      TransportContext that = (TransportContext) o;
      // Compares array contents, not references. Another TransportContextValue's field is read
      // directly, any other subclass goes through getExtras(), and two null extras compare
      // equal.
      return this.backendName.equals(that.getBackendName())
          && Arrays.equals(
              this.extras,
              that instanceof TransportContextValue
                  ? ((TransportContextValue) that).extras
                  : that.getExtras())
          && this.priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.backendName.hashCode();
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(this.extras);
    h$ *= 1000003;
    h$ ^= this.priority.hashCode();
    return h$;
  }
}

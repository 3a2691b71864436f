package transport.runtime;

import java.util.Set;

/**
 * A payload that can be serialized into one or more encodings.
 */
public interface EncodedPayload {

  /**
   * Returns encodings that this payload object can serialize into.
   */
  Set<c1.b_2> getSupportedEncodings();

  /**
   * Returns the payload contents as bytes.
   */
  byte[] getPayload();
}

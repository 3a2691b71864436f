package transport.runtime;

import com.google.android.datatransport.Encoding;

import java.util.Set;

/**
 * A payload that can be serialized into one or more encodings.
 */
public interface EncodedPayload {

  /**
   * Returns encodings that this payload object can serialize into.
   */
  Set<Encoding> getSupportedEncodings();

  /**
   * Returns the payload contents as bytes.
   */
  byte[] getPayload();
}

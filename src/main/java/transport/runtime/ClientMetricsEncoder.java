/*
 * Unwraps a ClientMetricsHolder and writes its ClientMetrics as a single field named
 * clientMetrics.
 */
package transport.runtime;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

  /**
   * FieldDescriptor.of gives a name only, with no Protobuf tag property, unlike the builder-made
   * descriptors in the other encoders.
   */
  public static final FieldDescriptor clientMetricsDescriptor = FieldDescriptor.of("clientMetrics");

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    ClientMetricsHolder message = (ClientMetricsHolder) value;
    ((ObjectEncoderContext) encoderContext).add(clientMetricsDescriptor, message.getClientMetrics());
  }
}

package transport.runtime;

import java.io.IOException;

public final class ClientMetricsEncoder implements c3.d_2 {
  public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

  /**
   * This descriptor is built from a name alone, so unlike the others here it carries no explicit
   * tag map.
   */
  public static final c3.c_2 clientMetricsDescriptor = c3.c_2.a("clientMetrics");

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    ClientMetricsHolder messagex = (ClientMetricsHolder) value;
    ((c3.e_2) encoderContext).a(clientMetricsDescriptor, messagex.getClientMetrics());
  }
}

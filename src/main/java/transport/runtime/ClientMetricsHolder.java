/*
 * Wraps a ClientMetrics so that ClientMetricsEncoder can be registered for the wrapper, apart from
 * the encoder registered for ClientMetrics itself.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

/** Holds the root client-metrics message, which ClientMetricsEncoder writes. */
public final class ClientMetricsHolder {
  public final ClientMetrics clientMetrics;

  public ClientMetricsHolder(ClientMetrics clientMetrics) {
    this.clientMetrics = clientMetrics;
  }

  public final ClientMetrics getClientMetrics() {
    return clientMetrics;
  }
}

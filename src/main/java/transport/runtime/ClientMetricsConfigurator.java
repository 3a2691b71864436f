/*
 * Sets up an encoder registry for the client-metrics messages. configure maps each message class
 * to the singleton encoder that writes it, so a nested field is encoded by looking up the encoder
 * for its class. CONFIG is the one shared instance.
 */
package transport.runtime;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

/** Registers the client-metrics encoders, each for the message class it writes. */
public final class ClientMetricsConfigurator implements Configurator {
  public static final Configurator CONFIG = new ClientMetricsConfigurator();

  @Override
  public final void configure(EncoderConfig<?> config) {
    // The root message is registered through ClientMetricsHolder, apart from ClientMetrics, which
    // has its own encoder below.
    config.registerEncoder(ClientMetricsHolder.class, ClientMetricsEncoder.INSTANCE);
    config.registerEncoder(ClientMetrics.class, ClientMetricsDataEncoder.INSTANCE);
    config.registerEncoder(TimeWindow.class, TimeWindowEncoder.INSTANCE);
    config.registerEncoder(LogSourceMetrics.class, LogSourceMetricsEncoder.INSTANCE);
    config.registerEncoder(LogEventDropped.class, EventsDroppedEncoder.INSTANCE);
    config.registerEncoder(GlobalMetrics.class, GlobalMetricsEncoder.INSTANCE);
    // StorageMetrics goes to CacheSizeEncoder, and GlobalMetricsEncoder's single field depends on
    // this entry.
    config.registerEncoder(StorageMetrics.class, CacheSizeEncoder.INSTANCE);
  }
}

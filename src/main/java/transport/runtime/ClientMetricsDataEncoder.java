package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes four fields in a fixed order with tags 1 to 4: window, logSourceMetrics, globalMetrics
 * and appNamespace.
 */
public final class ClientMetricsDataEncoder implements c3.d_2 {
  public static final ClientMetricsDataEncoder INSTANCE = new ClientMetricsDataEncoder();

  public static final c3.c_2 windowDescriptor;
  public static final c3.c_2 logSourceMetricsDescriptor;
  public static final c3.c_2 globalMetricsDescriptor;
  public static final c3.c_2 appNamespaceDescriptor;

  static {
    // Each descriptor pairs a field name with a tag number keyed by f3.d_2.class. The map is
    // copied into an unmodifiable map, so later puts cannot change it. Changing a tag number
    // changes the encoded output for that field.
    f3.a_2 windowTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, windowTag);
    windowDescriptor = new c3.c_2("window", Collections.unmodifiableMap(new HashMap<>(map)));
    f3.a_2 logSourceMetricsTag = new f3.a_2(2);
    HashMap map2 = new HashMap<>();
    map2.put(f3.d_2.class, logSourceMetricsTag);
    logSourceMetricsDescriptor = new c3.c_2("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(map2)));
    f3.a_2 globalMetricsTag = new f3.a_2(3);
    HashMap map3 = new HashMap<>();
    map3.put(f3.d_2.class, globalMetricsTag);
    globalMetricsDescriptor = new c3.c_2("globalMetrics", Collections.unmodifiableMap(new HashMap<>(map3)));
    f3.a_2 appNamespaceTag = new f3.a_2(4);
    HashMap map4 = new HashMap<>();
    map4.put(f3.d_2.class, appNamespaceTag);
    appNamespaceDescriptor = new c3.c_2("appNamespace", Collections.unmodifiableMap(new HashMap<>(map4)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.a_2 messagex = (i1.a_2) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    i1.f window = messagex.a;
    objectEncoderContext.a(windowDescriptor, window);
    objectEncoderContext.a(logSourceMetricsDescriptor, messagex.b);
    objectEncoderContext.a(globalMetricsDescriptor, messagex.c);
    objectEncoderContext.a(appNamespaceDescriptor, messagex.d);
  }
}

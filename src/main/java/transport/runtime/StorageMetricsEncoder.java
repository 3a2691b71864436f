package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes a single field, storageMetrics, with tag 1. Its type, i1.e_2, is the same type
 * CacheSizeEncoder casts its input to.
 */
public final class StorageMetricsEncoder implements c3.d_2 {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

  public static final c3.c_2 storageMetricsDescriptor;

  static {
    f3.a_2 storageMetricsTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, storageMetricsTag);
    storageMetricsDescriptor = new c3.c_2("storageMetrics", Collections.unmodifiableMap(new HashMap<>(map)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.b_2 messagex = (i1.b_2) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    i1.e_2 storageMetrics = messagex.a;
    objectEncoderContext.a(storageMetricsDescriptor, storageMetrics);
  }
}

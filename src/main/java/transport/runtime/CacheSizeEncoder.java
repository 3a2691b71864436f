package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes two long fields through e: currentCacheSizeBytes with tag 1 and maxCacheSizeBytes with
 * tag 2.
 */
public final class CacheSizeEncoder implements c3.d_2 {
  public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

  public static final c3.c_2 currentCacheSizeBytesDescriptor;
  public static final c3.c_2 maxCacheSizeBytesDescriptor;

  static {
    f3.a_2 currentCacheSizeBytesTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, currentCacheSizeBytesTag);
    currentCacheSizeBytesDescriptor = new c3.c_2("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(map)));
    f3.a_2 maxCacheSizeBytesTag = new f3.a_2(2);
    HashMap map2 = new HashMap<>();
    map2.put(f3.d_2.class, maxCacheSizeBytesTag);
    maxCacheSizeBytesDescriptor = new c3.c_2("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(map2)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.e_2 messagex = (i1.e_2) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    long currentCacheSizeBytes = messagex.a;
    objectEncoderContext.e(currentCacheSizeBytesDescriptor, currentCacheSizeBytes);
    objectEncoderContext.e(maxCacheSizeBytesDescriptor, messagex.b);
  }
}

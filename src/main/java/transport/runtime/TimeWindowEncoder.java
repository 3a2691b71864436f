package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes startMs with tag 1, then endMs with tag 2, both as longs. i1.f is also the type of
 * ClientMetricsDataEncoder's window field.
 */
public final class TimeWindowEncoder implements c3.d_2 {
  public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

  public static final c3.c_2 startMsDescriptor;
  public static final c3.c_2 endMsDescriptor;

  static {
    f3.a_2 startMsTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, startMsTag);
    startMsDescriptor = new c3.c_2("startMs", Collections.unmodifiableMap(new HashMap<>(map)));
    f3.a_2 endMsTag = new f3.a_2(2);
    HashMap map2 = new HashMap<>();
    map2.put(f3.d_2.class, endMsTag);
    endMsDescriptor = new c3.c_2("endMs", Collections.unmodifiableMap(new HashMap<>(map2)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.f messagex = (i1.f) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    long startMs = messagex.a;
    objectEncoderContext.e(startMsDescriptor, startMs);
    objectEncoderContext.e(endMsDescriptor, messagex.b);
  }
}

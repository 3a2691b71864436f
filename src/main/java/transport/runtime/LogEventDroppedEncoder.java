package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes logSource as a String with tag 1, then the message's b value as logEventDropped with tag
 * 2.
 */
public final class LogEventDroppedEncoder implements c3.d_2 {
  public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();

  public static final c3.c_2 logSourceDescriptor;
  public static final c3.c_2 logEventDroppedDescriptor;

  static {
    f3.a_2 logSourceTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, logSourceTag);
    logSourceDescriptor = new c3.c_2("logSource", Collections.unmodifiableMap(new HashMap<>(map)));
    f3.a_2 logEventDroppedTag = new f3.a_2(2);
    HashMap map2 = new HashMap<>();
    map2.put(f3.d_2.class, logEventDroppedTag);
    logEventDroppedDescriptor = new c3.c_2("logEventDropped", Collections.unmodifiableMap(new HashMap<>(map2)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.d_2 messagex = (i1.d_2) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    String logSource = messagex.a;
    objectEncoderContext.a(logSourceDescriptor, logSource);
    objectEncoderContext.a(logEventDroppedDescriptor, messagex.b);
  }
}

package transport.runtime;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes two fields: eventsDroppedCount with tag 1, written as a long through e, and reason with
 * tag 3. No tag 2 appears here.
 */
public final class EventsDroppedEncoder implements c3.d_2 {
  public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

  public static final c3.c_2 eventsDroppedCountDescriptor;
  public static final c3.c_2 reasonDescriptor;

  static {
    f3.a_2 eventsDroppedCountTag = new f3.a_2(1);
    HashMap map = new HashMap<>();
    map.put(f3.d_2.class, eventsDroppedCountTag);
    eventsDroppedCountDescriptor = new c3.c_2("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(map)));
    // The tag is 3, not 2. Renumbering it to close the gap would change how this field is encoded.
    f3.a_2 reasonTag = new f3.a_2(3);
    HashMap map2 = new HashMap<>();
    map2.put(f3.d_2.class, reasonTag);
    reasonDescriptor = new c3.c_2("reason", Collections.unmodifiableMap(new HashMap<>(map2)));
  }

  @Override
  public final void a(Object value, Object encoderContext) throws IOException {
    i1.c_2 messagex = (i1.c_2) value;
    c3.e_2 objectEncoderContext = (c3.e_2) encoderContext;
    long eventsDroppedCount = messagex.a;
    objectEncoderContext.e(eventsDroppedCountDescriptor, eventsDroppedCount);
    objectEncoderContext.a(reasonDescriptor, messagex.b);
  }
}

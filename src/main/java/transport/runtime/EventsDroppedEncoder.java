/*
 * Encodes a LogEventDropped message for the Firebase encoders API. Its two descriptors are built
 * once in the static initializer, and encode casts both arguments, so a value of another type
 * throws ClassCastException.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes two fields: eventsDroppedCount with tag 1, written as a long through add, and reason with
 * tag 3. No tag 2 appears here.
 */
public final class EventsDroppedEncoder implements ObjectEncoder {
  public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

  public static final FieldDescriptor eventsDroppedCountDescriptor;
  public static final FieldDescriptor reasonDescriptor;

  static {
    ProtobufAnnotation eventsDroppedCountTag = new ProtobufAnnotation(1);
    eventsDroppedCountDescriptor = FieldDescriptor.builder("eventsDroppedCount").withProperty(eventsDroppedCountTag).build();
    // The reason field keeps tag 3; renumbering it to fill the gap would change the encoded form
    // of every message.
    ProtobufAnnotation reasonTag = new ProtobufAnnotation(3);
    reasonDescriptor = FieldDescriptor.builder("reason").withProperty(reasonTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    LogEventDropped message = (LogEventDropped) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    long eventsDroppedCount = message.getEventsDroppedCount();
    objectEncoderContext.add(eventsDroppedCountDescriptor, eventsDroppedCount);
    // The reason is passed to add as getReason returns it, after the count, so fields come out in
    // tag order.
    objectEncoderContext.add(reasonDescriptor, message.getReason());
  }
}

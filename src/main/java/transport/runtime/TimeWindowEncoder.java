/*
 * Encodes a TimeWindow as two longs through the Firebase encoders API, using descriptors built
 * once in the static initializer and shared by the single INSTANCE.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes startMs with tag 1, then endMs with tag 2, both as longs. TimeWindow is also the type of
 * ClientMetricsDataEncoder's window field.
 */
public final class TimeWindowEncoder implements ObjectEncoder {
  public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();

  public static final FieldDescriptor startMsDescriptor;
  public static final FieldDescriptor endMsDescriptor;

  static {
    ProtobufAnnotation startMsTag = new ProtobufAnnotation(1);
    startMsDescriptor = FieldDescriptor.builder("startMs").withProperty(startMsTag).build();
    ProtobufAnnotation endMsTag = new ProtobufAnnotation(2);
    endMsDescriptor = FieldDescriptor.builder("endMs").withProperty(endMsTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    // A value of another type throws ClassCastException here.
    TimeWindow message = (TimeWindow) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    // The values are written as read; nothing checks that startMs is at most endMs.
    long startMs = message.getStartMs();
    objectEncoderContext.add(startMsDescriptor, startMs);
    // endMs is added after startMs, keeping tag order.
    objectEncoderContext.add(endMsDescriptor, message.getEndMs());
  }
}

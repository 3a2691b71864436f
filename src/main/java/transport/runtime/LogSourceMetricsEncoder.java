/*
 * Object encoder for LogSourceMetrics. Both descriptors are built once in the static block and
 * reused for every message.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes logSource as a String with tag 1, then the message's dropped events as logEventDropped with tag
 * 2.
 */
public final class LogSourceMetricsEncoder implements ObjectEncoder {
  public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();

  public static final FieldDescriptor logSourceDescriptor;
  public static final FieldDescriptor logEventDroppedDescriptor;

  static {
    // The field numbers follow the order in which encode writes the fields.
    ProtobufAnnotation logSourceTag = new ProtobufAnnotation(1);
    logSourceDescriptor = FieldDescriptor.builder("logSource").withProperty(logSourceTag).build();
    ProtobufAnnotation logEventDroppedTag = new ProtobufAnnotation(2);
    logEventDroppedDescriptor = FieldDescriptor.builder("logEventDropped").withProperty(logEventDroppedTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    // A value of any other class throws ClassCastException.
    LogSourceMetrics message = (LogSourceMetrics) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    String logSource = message.getLogSource();
    objectEncoderContext.add(logSourceDescriptor, logSource);
    // The whole list goes under one descriptor, and each element is written with the encoder
    // registered for LogEventDropped.
    objectEncoderContext.add(logEventDroppedDescriptor, message.getLogEventDroppedList());
  }
}

/*
 * Encodes a ClientMetrics message as four fields, tags 1 to 4, in that order: the time window, the
 * list of log source metrics, the global metrics and the app namespace. The window is a
 * TimeWindow, the type TimeWindowEncoder writes. Descriptors are built once in the static
 * initializer and reused by the shared INSTANCE on every call.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientMetricsDataEncoder implements ObjectEncoder {
  public static final ClientMetricsDataEncoder INSTANCE = new ClientMetricsDataEncoder();

  public static final FieldDescriptor windowDescriptor;
  public static final FieldDescriptor logSourceMetricsDescriptor;
  public static final FieldDescriptor globalMetricsDescriptor;
  public static final FieldDescriptor appNamespaceDescriptor;

  static {
    // Each descriptor pairs a field name with a tag number as its Protobuf property. Changing a
    // tag number changes the encoded output for that field.
    ProtobufAnnotation windowTag = new ProtobufAnnotation(1);
    windowDescriptor = FieldDescriptor.builder("window").withProperty(windowTag).build();
    ProtobufAnnotation logSourceMetricsTag = new ProtobufAnnotation(2);
    logSourceMetricsDescriptor = FieldDescriptor.builder("logSourceMetrics").withProperty(logSourceMetricsTag).build();
    ProtobufAnnotation globalMetricsTag = new ProtobufAnnotation(3);
    globalMetricsDescriptor = FieldDescriptor.builder("globalMetrics").withProperty(globalMetricsTag).build();
    ProtobufAnnotation appNamespaceTag = new ProtobufAnnotation(4);
    appNamespaceDescriptor = FieldDescriptor.builder("appNamespace").withProperty(appNamespaceTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    ClientMetrics message = (ClientMetrics) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    // The window and global metrics are read through the Internal getters, and each value is
    // handed to add as an object, leaving its nested encoding to the context.
    TimeWindow window = message.getWindowInternal();
    objectEncoderContext.add(windowDescriptor, window);
    // The whole list goes in as one value under tag 2, rather than one add call per element.
    objectEncoderContext.add(logSourceMetricsDescriptor, message.getLogSourceMetricsList());
    objectEncoderContext.add(globalMetricsDescriptor, message.getGlobalMetricsInternal());
    objectEncoderContext.add(appNamespaceDescriptor, message.getAppNamespace());
  }
}

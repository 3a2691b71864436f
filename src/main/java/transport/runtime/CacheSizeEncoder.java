/*
 * Encodes a StorageMetrics message through the Firebase encoders ObjectEncoder interface. The
 * field descriptors are built once in the static initializer and shared by the single stateless
 * INSTANCE. encode casts its arguments without checks, so a value of another type throws
 * ClassCastException.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes two long fields through add: currentCacheSizeBytes with tag 1 and maxCacheSizeBytes with
 * tag 2.
 */
public final class CacheSizeEncoder implements ObjectEncoder {
  public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

  public static final FieldDescriptor currentCacheSizeBytesDescriptor;
  public static final FieldDescriptor maxCacheSizeBytesDescriptor;

  static {
    // Each descriptor ties a field name to a Protobuf tag; renumbering a tag changes how that
    // field is encoded.
    ProtobufAnnotation currentCacheSizeBytesTag = new ProtobufAnnotation(1);
    currentCacheSizeBytesDescriptor = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(currentCacheSizeBytesTag).build();
    ProtobufAnnotation maxCacheSizeBytesTag = new ProtobufAnnotation(2);
    maxCacheSizeBytesDescriptor = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(maxCacheSizeBytesTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    StorageMetrics message = (StorageMetrics) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    // Fields are added in tag order, current size before max size.
    long currentCacheSizeBytes = message.getCurrentCacheSizeBytes();
    objectEncoderContext.add(currentCacheSizeBytesDescriptor, currentCacheSizeBytes);
    objectEncoderContext.add(maxCacheSizeBytesDescriptor, message.getMaxCacheSizeBytes());
  }
}

/*
 * Object encoder for GlobalMetrics. Its one descriptor is built once in the static block and
 * reused for every message.
 */
package transport.runtime;

import app.protobuf.ProtobufAnnotation;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a single field, storageMetrics, with tag 1. Its type, StorageMetrics, is the same type
 * CacheSizeEncoder casts its input to.
 */
public final class GlobalMetricsEncoder implements ObjectEncoder {
  public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();

  public static final FieldDescriptor storageMetricsDescriptor;

  static {
    ProtobufAnnotation storageMetricsTag = new ProtobufAnnotation(1);
    // The annotation carries the field number, and the name is the key for encoders that write
    // fields by name.
    storageMetricsDescriptor = FieldDescriptor.builder("storageMetrics").withProperty(storageMetricsTag).build();
  }

  @Override
  public final void encode(Object value, Object encoderContext) throws IOException {
    // A value of any other class throws ClassCastException.
    GlobalMetrics message = (GlobalMetrics) value;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) encoderContext;
    StorageMetrics storageMetrics = message.getStorageMetricsInternal();
    // The nested message is written by whatever encoder the config registered for StorageMetrics.
    objectEncoderContext.add(storageMetricsDescriptor, storageMetrics);
  }
}

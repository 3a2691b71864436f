/*
 * Serializes objects into the protobuf wire format, writing each field as a tag varint followed by
 * a varint, fixed-width or length-delimited payload. encode dispatches on the runtime type of each
 * value: nested messages go to registered object encoders, some values go to value encoders
 * through the shared EncoderContext, and the rest become enum numbers or go to the fallback
 * encoder. Nested messages are encoded twice, once into a counting stream to learn their length
 * and once into the real output, so the output field is swapped and restored around the first run.
 * output and valueContext are single mutable fields, so one writer serves one encoding at a time.
 */
package app.protobuf;

import app.json.encoder.FallbackEncoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufWriter implements ObjectEncoderContext {
    public static final Charset utf8 = Charset.forName("UTF-8");
    /**
     * Fixed descriptors named key and value, with tags 1 and 2.
     */
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    public static final FallbackEncoder MAP_ENTRY_ENCODER;
    public final EncoderContext valueContext = new EncoderContext(this);
    public OutputStream output;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ObjectEncoder<Object> fallbackEncoder;

    static {
        ProtobufAnnotation keyAnnotation = new ProtobufAnnotation(1);
        KEY_FIELD = FieldDescriptor.builder("key").withProperty(keyAnnotation).build();
        ProtobufAnnotation valueAnnotation = new ProtobufAnnotation(2);
        VALUE_FIELD = FieldDescriptor.builder("value").withProperty(valueAnnotation).build();
        // Encoder applied to each Map entry, which encode writes as its own nested message.
        MAP_ENTRY_ENCODER = new FallbackEncoder(1);
    }

    public ProtobufWriter(ByteArrayOutputStream outputStream, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the descriptor's property map has no Protobuf entry.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        // The tag comes from the Protobuf property on the descriptor, and a descriptor without one
        // cannot be written.
        Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf.tag();
    }

    public final void writeVarint(int value) throws IOException {
        // Emits seven bits per byte, low bits first, and sets the high bit on every byte but the
        // last; for example 300 becomes 0xAC then 0x02, since 300 & 127 is 44, plus 128 gives 172,
        // and 300 >>> 7 leaves 2.
        while ((value & ~0x7f) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value) throws IOException {
        // Object fields skip defaults, so null, empty strings, empty byte arrays and zero numbers
        // write nothing.
        encode(fieldDescriptor, value, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor fieldDescriptor, double value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0.0d) {
            return;
        }
        // Wire type 1 marks a 64-bit field; for tag 3 the key varint is (3 << 3) | 1 = 25.
        writeVarint((getTag(fieldDescriptor) << 3) | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException {
        encodeDouble(fieldDescriptor, value, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return;
        }
        Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Wire type 0 is a varint, so the key is just the tag shifted left by three.
        writeVarint(protobuf.tag() << 3);
        writeVarint(value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        // Zero is always skipped here, unlike encodeInt, which lets callers keep it.
        if (value != 0) {
            Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint(protobuf.tag() << 3);
            // The 64-bit writer is needed because writeVarint takes an int and would lose the high
            // bits.
            writeVarint64(value);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        int intValue;
        if (value) {
            intValue = 1;
        } else {
            intValue = 0;
        }
        // false becomes 0 and is dropped, since skipDefaults is true.
        encodeInt(fieldDescriptor, intValue, true);
        return this;
    }

    // Measures the nested message first, then writes it length-delimited.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object value, boolean skipDefaults) throws IOException {
        // Bytes written during the first run go only to this stream, whose count becomes the
        // length prefix.
        SizingOutputStream sizingOutputStream = new SizingOutputStream();
        sizingOutputStream.count = 0L;
        long size;
        try {
            OutputStream outputStream = this.output;
            this.output = sizingOutputStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                // Restored in finally, so an exception during sizing does not leave later writes
                // going to the counter.
                this.output = outputStream;
            }
            size = sizingOutputStream.count;
        } catch (Throwable error) {
            try {
                sizingOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        sizingOutputStream.close();
        // A nested message that encodes to zero bytes is left out when defaults are skipped; with
        // skipDefaults false, as for collection elements, it is written as a tag plus length 0.
        if (skipDefaults && size == 0) {
            return;
        }
        writeVarint((getTag(fieldDescriptor) << 3) | 2);
        writeVarint64(size);
        // This second run must write exactly as many bytes as the first, so the encoder has to
        // give the same output for the same value each time.
        objectEncoder.encode(value, this);
    }

    public final void encode(FieldDescriptor fieldDescriptor, Object value, boolean skipDefaults) throws IOException {
        // Null writes nothing whatever skipDefaults is, so a null element of a Collection is
        // dropped in the same way.
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (skipDefaults && charSequence.length() == 0) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not chars; for example a single two-byte
            // character gives length 2.
            byte[] bytes = charSequence.toString().getBytes(utf8);
            writeVarint(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            // Each element is written as a repeated field under the same tag, with skipDefaults
            // false, so zeros and empty strings keep their place in the list.
            for (Object element : (Collection) value) {
                encode(fieldDescriptor, element, false);
            }
            return;
        }
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                // Every entry becomes one length-delimited message under the map's tag, written
                // even when it encodes to nothing.
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            encodeDouble(fieldDescriptor, (Double) value, skipDefaults);
            return;
        }
        if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (skipDefaults && floatValue == 0.0f) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        // Covers the remaining Number types such as Integer, Long, Short and Byte, widened to
        // long; it runs before the registry lookup, so an encoder registered for one of these is
        // never used.
        if (value instanceof Number) {
            long longValue = ((Number) value).longValue();
            if (skipDefaults && longValue == 0) {
                return;
            }
            Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint(protobuf.tag() << 3);
            writeVarint64(longValue);
            return;
        }
        if (value instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) value).booleanValue() ? 1 : 0, skipDefaults);
            return;
        }
        if (value instanceof byte[]) {
            byte[] byteArray = (byte[]) value;
            if (skipDefaults && byteArray.length == 0) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 2);
            writeVarint(byteArray.length);
            this.output.write(byteArray);
            return;
        }
        // The lookup is by exact runtime class, so a subclass of a registered type does not match
        // and falls through.
        ObjectEncoder objectEncoder = this.objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, value, skipDefaults);
            return;
        }
        ValueEncoder valueEncoder = this.valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            // The single shared context is reset for each value, so its one-value check starts
            // fresh.
            EncoderContext context = this.valueContext;
            context.valueSet = false;
            context.currentField = fieldDescriptor;
            context.skipDefaultValues = skipDefaults;
            valueEncoder.encode(value, context);
        } else if (value instanceof ProtoEnum) {
            encodeInt(fieldDescriptor, ((ProtoEnum) value).getNumber(), skipDefaults);
        } else if (value instanceof Enum) {
            // Plain enums are written by ordinal, so reordering their constants changes the
            // encoded numbers.
            encodeInt(fieldDescriptor, ((Enum) value).ordinal(), skipDefaults);
        } else {
            // When the writer is built by ProtobufEncoderRegistry this fallback is
            // UnsupportedEncoder, which throws EncodingException naming the value's class.
            encodeNested(this.fallbackEncoder, fieldDescriptor, value, skipDefaults);
        }
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        // FieldDescriptor.of builds a descriptor without a Protobuf property, so any value that is
        // actually written throws EncodingException from the tag lookup, while null and skipped
        // defaults pass through.
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float value) throws IOException {
        encode(fieldDescriptor, value, true);
        return this;
    }

    /**
     * Writes the value's fields into the message being written, with no length prefix of its own.
     */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // Looked up by exact class, with the fallback used when none is registered.
        ObjectEncoder objectEncoder = this.objectEncoders.get(value.getClass());
        (objectEncoder != null ? objectEncoder : this.fallbackEncoder).encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        // Always throws, so encoders used with this writer must write nested values through add
        // with a registered encoder instead.
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    public final void writeVarint64(long value) throws IOException {
        // -128 masks everything but the low seven bits and >>> shifts in zeros, so a negative long
        // ends after ten bytes.
        while ((value & (-128)) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }
}

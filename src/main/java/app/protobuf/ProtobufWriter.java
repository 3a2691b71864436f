package app.protobuf;

import c3.b_2;
import c3.c_2;
import c3.d_2;
import c3.e_2;
import c3.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Streams one message in protobuf wire format to output. Each field key is (tag << 3) | wire type,
 * where wire type 0 is varint, 1 is 64-bit, 2 is length-delimited and 5 is 32-bit.
 */
public final class ProtobufWriter implements e_2 {
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final c_2 KEY_FIELD;
    public static final c_2 VALUE_FIELD;
    public static final e3.a_2 MAP_ENTRY_ENCODER;
    public final EncoderContext valueContext = new EncoderContext(this);
    public OutputStream output;
    public final Map<Class<?>, d_2<?>> objectEncoders;
    public final Map<Class<?>, f<?>> valueEncoders;
    public final d_2<Object> fallbackEncoder;

    static {
        // Map entries are written as nested messages with the key in field 1 and the value in
        // field 2.
        ProtobufAnnotation keyAnnotation = new ProtobufAnnotation(1);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, keyAnnotation);
        KEY_FIELD = new c_2("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        ProtobufAnnotation valueAnnotation = new ProtobufAnnotation(2);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, valueAnnotation);
        VALUE_FIELD = new c_2("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        MAP_ENTRY_ENCODER = new e3.a_2(1);
    }

    public ProtobufWriter(ByteArrayOutputStream outputStream, Map objectEncoders, Map valueEncoders, d_2 fallbackEncoder) {
        this.output = outputStream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws b_2 when the descriptor's property map has no Protobuf entry.
     */
    public static int getTag(c_2 fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobuf == null) {
            throw new b_2("Field has no @Protobuf config");
        }
        return ((ProtobufAnnotation) protobuf).tag;
    }

    /**
     * Emits 7 bits per byte, low group first, with the high bit set on every byte but the last, so
     * 300 becomes 0xAC 0x02. The shift is unsigned, so a negative int takes five bytes.
     */
    public final void writeVarint(int value) throws IOException {
        while ((value & ~0x7f) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }

    @Override // c3.e_2
    public final e_2 a(c_2 fieldDescriptor, Object obj) throws IOException {
        encode(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeDouble(c_2 fieldDescriptor, double value, boolean skipDefaults) throws IOException {
        // When skipDefaults is set, 0.0 writes nothing. -0.0 compares equal to 0.0, so it is
        // skipped too.
        if (skipDefaults && value == 0.0d) {
            return;
        }
        // Wire type 1 is followed by eight little-endian bytes.
        writeVarint((getTag(fieldDescriptor) << 3) | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Override // c3.e_2
    public final e_2 c(c_2 fieldDescriptor, double value) throws IOException {
        encodeDouble(fieldDescriptor, value, true);
        return this;
    }

    public final void encodeInt(c_2 fieldDescriptor, int value, boolean skipDefaults) throws IOException {
        if (skipDefaults && value == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
        if (protobuf == null) {
            throw new b_2("Field has no @Protobuf config");
        }
        // Wire type 0 (varint). A negative int value takes five bytes here.
        writeVarint(((ProtobufAnnotation) protobuf).tag << 3);
        writeVarint(value);
    }

    @Override // c3.e_2
    public final e_2 e(c_2 fieldDescriptor, long value) throws IOException {
        // A zero long is always omitted, whatever the caller wants.
        if (value != 0) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
            if (protobuf == null) {
                throw new b_2("Field has no @Protobuf config");
            }
            writeVarint(((ProtobufAnnotation) protobuf).tag << 3);
            writeVarint64(value);
        }
        return this;
    }

    @Override // c3.e_2
    public final e_2 f(c_2 fieldDescriptor, int value) throws IOException {
        encodeInt(fieldDescriptor, value, true);
        return this;
    }

    @Override // c3.e_2
    public final e_2 g(c_2 fieldDescriptor, boolean value) throws IOException {
        int intValue;
        if (value) {
            intValue = 1;
        } else {
            intValue = 0;
        }
        encodeInt(fieldDescriptor, intValue, true);
        return this;
    }

    // Measures the nested message first, then writes it length-delimited.
    public final void encodeNested(d_2 objectEncoder, c_2 fieldDescriptor, Object obj, boolean skipDefaults) throws IOException {
        SizingOutputStream sizingOutputStream = new SizingOutputStream();
        sizingOutputStream.count = 0L;
        long size;
        try {
            OutputStream outputStream = this.output;
            // Output is swapped to a byte counter for the measuring pass and restored in finally,
            // so a throwing encoder still leaves the writer on the real stream.
            this.output = sizingOutputStream;
            try {
                objectEncoder.a(obj, this);
            } finally {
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
        // An empty nested message is dropped only when defaults are skipped. Map entries pass
        // false, so they are always written.
        if (skipDefaults && size == 0) {
            return;
        }
        writeVarint((getTag(fieldDescriptor) << 3) | 2);
        writeVarint64(size);
        // This second run writes the real bytes. The encoder must produce the same bytes both
        // times, or the length prefix will not match.
        objectEncoder.a(obj, this);
    }

    public final void encode(c_2 fieldDescriptor, Object obj, boolean skipDefaults) throws IOException {
        // Null writes nothing, and that includes null elements inside a collection.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefaults && charSequence.length() == 0) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 2);
            // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = charSequence.toString().getBytes(utf8);
            writeVarint(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            // Each element becomes its own field with the same tag, with no packing. Passing false
            // keeps zero and empty elements, so the element count survives.
            for (Object element : (Collection) obj) {
                encode(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
            }
            return;
        }
        // Double and Float must be tested before Number, or longValue would truncate them into
        // varints.
        if (obj instanceof Double) {
            encodeDouble(fieldDescriptor, (Double) obj, skipDefaults);
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (skipDefaults && floatValue == 0.0f) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Byte, Short, Integer, Long and other Number types go through longValue. A negative
            // value takes ten bytes.
            long longValue = ((Number) obj).longValue();
            if (skipDefaults && longValue == 0) {
                return;
            }
            Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
            if (protobuf == null) {
                throw new b_2("Field has no @Protobuf config");
            }
            writeVarint(((ProtobufAnnotation) protobuf).tag << 3);
            writeVarint64(longValue);
            return;
        }
        if (obj instanceof Boolean) {
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefaults);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] byteArray = (byte[]) obj;
            if (skipDefaults && byteArray.length == 0) {
                return;
            }
            writeVarint((getTag(fieldDescriptor) << 3) | 2);
            writeVarint(byteArray.length);
            this.output.write(byteArray);
            return;
        }
        // Lookup is by exact runtime class, so subclasses of a registered type do not match.
        d_2 objectEncoder = this.objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, skipDefaults);
            return;
        }
        f valueEncoder = this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            EncoderContext context = this.valueContext;
            // The single shared context is reset before each value, so it accepts exactly one
            // value per call.
            context.valueSet = false;
            context.currentField = fieldDescriptor;
            context.skipDefaultValues = skipDefaults;
            valueEncoder.a(obj, context);
        } else if (obj instanceof ProtoEnum) {
            encodeInt(fieldDescriptor, ((ProtoEnum) obj).e(), true);
        } else if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
        } else {
            // Anything unmatched goes to fallbackEncoder. When the writer is built by
            // ProtobufEncoderRegistry, that is an UnsupportedEncoder, which throws.
            encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefaults);
        }
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme as writeVarint but over 64 bits, so -1 produces ten bytes.
        while ((value & (-128)) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }
}

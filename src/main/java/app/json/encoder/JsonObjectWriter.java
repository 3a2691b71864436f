/*
 * Writes values as JSON through android.util.JsonWriter. One instance serves both as the object
 * context, where encoders add named fields, and as the value context, where value encoders write
 * one value. encodeValue chooses the JSON form by a fixed order of checks: null, Number, arrays,
 * Collection, Map, registered object encoder, registered value encoder, enum, then the fallback
 * encoder. Encoders call back into this same instance, so nested objects recurse on one writer,
 * and field adds with object values go through encodeField, which applies ignoreNullValues.
 */
package app.json.encoder;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * An encoding context that writes objects and values to a {@link android.util.JsonWriter}.
 */
public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Set true at construction; checkNotClosed throws when it is false.
     */
    public final boolean contextOpen;
    public final JsonWriter writer;

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final boolean ignoreNullValues;

    public final Map<Class<?>, com.google.firebase.encoders.ValueEncoder<?>> valueEncoders;

    public final ObjectEncoder<Object> fallbackEncoder;

    /**
     * The raw maps are used as typed maps keyed by exact class.
     */
    public JsonObjectWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.contextOpen = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Goes through encodeField, so a null value follows ignoreNullValues.
        encodeField(value, field.getName());
        return this;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        // Primitive field adds write the name and value directly; they cannot be null, so
        // ignoreNullValues does not apply.
        String name = field.getName();
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.getName();
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.getName();
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        String name = field.getName();
        checkNotClosed();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        // The string-named overloads wrap the name in a FieldDescriptor and reuse the descriptor
        // versions.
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
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        // Widened to double before writing, so 0.1f comes out as 0.10000000149011612.
        return add(field, (double) value);
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        return add((double) value);
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        checkNotClosed();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        // Routed through encodeValue, so the bytes are written as a Base64 string and a null array
        // as JSON null.
        encodeValue(value);
        return this;
    }

    /**
     * Writes the value's fields into the object already open, without braces of its own.
     */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // Looks only in objectEncoders and writes no braces, so the fields land in the enclosing
        // object; value encoders are not consulted, and an unregistered class goes to the
        // fallback, which throws for kind 0.
        ObjectEncoder objectEncoder = this.objectEncoders.get(value.getClass());
        (objectEncoder != null ? objectEncoder : this.fallbackEncoder).encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        // Every nested call fails; inline is the only way to merge another object's fields.
        throw new EncodingException("Nested contexts are not supported, got " + name);
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        return nested(field.getName());
    }

    public final JsonObjectWriter encodeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        } else if (value instanceof Number) {
            // Numbers are checked before any encoder lookup, so an encoder registered for Integer
            // or Double is never reached.
            jsonWriter.value((Number) value);
            return this;
        } else {
            if (value.getClass().isArray()) {
                if (value instanceof byte[]) {
                    // NO_WRAP keeps the string on one line; bytes 1, 2, 3 become "AQID".
                    String encoded = Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
                    checkNotClosed();
                    jsonWriter.value(encoded);
                    return this;
                }
                jsonWriter.beginArray();
                if (value instanceof int[]) {
                    for (int element : (int[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof long[]) {
                    for (long element : (long[]) value) {
                        checkNotClosed();
                        jsonWriter.value(element);
                    }
                } else if (value instanceof double[]) {
                    for (double element : (double[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean element : (boolean[]) value) {
                        jsonWriter.value(element);
                    }
                } else if (value instanceof Number[]) {
                    // Each element recurses, so a null element is written as JSON null.
                    for (Number number : (Number[]) value) {
                        encodeValue(number);
                    }
                } else {
                    for (Object element : (Object[]) value) {
                        encodeValue(element);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Collection) {
                jsonWriter.beginArray();
                for (Object element : (Collection) value) {
                    encodeValue(element);
                }
                jsonWriter.endArray();
                return this;
            } else if (value instanceof Map) {
                jsonWriter.beginObject();
                // Entries are written in the map's iteration order.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        // A non-String key fails the cast, and the ClassCastException is rethrown
                        // as EncodingException naming the key and its type.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                Class<?> cls = value.getClass();
                // The lookup uses the exact runtime class, so a subclass of a registered class
                // does not match its parent's encoder.
                ObjectEncoder objectEncoder = this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
                // Value encoders write without braces; for "hi", objectEncoders has no String
                // entry, so STRING_ENCODER calls add(String) and the output is "hi".
                com.google.firebase.encoders.ValueEncoder valueEncoder = this.valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(value, this);
                    return this;
                } else if (value instanceof Enum) {
                    // NumberedEnum enums are written by their number; every other enum by its
                    // constant name.
                    if (value instanceof NumberedEnum) {
                        int number = ((NumberedEnum) value).getNumber();
                        checkNotClosed();
                        jsonWriter.value(number);
                    } else {
                        String name = ((Enum) value).name();
                        checkNotClosed();
                        jsonWriter.value(name);
                    }
                    return this;
                } else {
                    jsonWriter.beginObject();
                    // The fallback runs inside braces; with kind 0 it throws after the opening
                    // brace is already written.
                    this.fallbackEncoder.encode(value, this);
                    jsonWriter.endObject();
                    return this;
                }
            }
        }
    }

    public final JsonObjectWriter encodeField(Object value, String name) throws IOException {
        // With ignoreNullValues set, a null value skips both the name and the value; otherwise the
        // name is written and then null.
        if (this.ignoreNullValues) {
            if (value != null) {
                checkNotClosed();
                this.writer.name(name);
                encodeValue(value);
            }
        } else {
            checkNotClosed();
            this.writer.name(name);
            if (value == null) {
                this.writer.nullValue();
            } else {
                encodeValue(value);
            }
        }
        return this;
    }

    /**
     * Guards every direct write to the JsonWriter.
     */
    public final void checkNotClosed() {
        if (!this.contextOpen) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}

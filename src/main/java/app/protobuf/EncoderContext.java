/*
 * Adapts a ProtobufWriter to the single-value encoder interface, so that a ValueEncoder can emit
 * one primitive, string or byte array for the field currently being written. ProtobufWriter owns
 * one instance and sets currentField, skipDefaultValues and valueSet before each call to a value
 * encoder. Every add method accepts one value per such call and routes it to the writer's matching
 * encode method.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class EncoderContext implements ValueEncoderContext {
    public final ProtobufWriter encoder;
    /**
     * Set by the first add for a value, so a second add throws instead of writing a duplicate
     * field.
     */
    public boolean valueSet = false;
    /**
     * Copied from the writer's call, so zero or empty values are dropped only when the enclosing
     * field skips defaults.
     */
    public boolean skipDefaultValues = false;
    public FieldDescriptor currentField = null;

    public EncoderContext(ProtobufWriter protobufWriter) {
        this.encoder = protobufWriter;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        // A second call within one value throws EncodingException. The writer clears valueSet before each value
        // encoder runs.
        if (!this.valueSet) {
            this.valueSet = true;
            // Routes through the writer's general encode, so a String takes the length-delimited
            // path, and an empty one is written only when skipDefaultValues is false.
            this.encoder.encode(this.currentField, value, this.skipDefaultValues);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        int intValue;
        if (!this.valueSet) {
            this.valueSet = true;
            ProtobufWriter protobufWriter = this.encoder;
            FieldDescriptor fieldDescriptor = this.currentField;
            if (value) {
                intValue = 1;
            } else {
                intValue = 0;
            }
            // Booleans are written as varint 1 or 0, and false is omitted when defaults are
            // skipped.
            protobufWriter.encodeInt(fieldDescriptor, intValue, this.skipDefaultValues);
            return this;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        markValueSet();
        // The float is boxed, so the writer's Float branch writes it as a four-byte little-endian
        // value.
        this.encoder.encode(this.currentField, value, this.skipDefaultValues);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        markValueSet();
        this.encoder.encodeDouble(this.currentField, value, this.skipDefaultValues);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) throws IOException {
        markValueSet();
        this.encoder.encodeInt(this.currentField, value, this.skipDefaultValues);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        markValueSet();
        // The long is boxed to Long and written as a 64-bit varint through the writer's Number
        // branch.
        this.encoder.encode(this.currentField, value, this.skipDefaultValues);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] value) throws IOException {
        markValueSet();
        this.encoder.encode(this.currentField, value, this.skipDefaultValues);
        return this;
    }

    /**
     * Checks before writing, so a rejected second value leaves the output untouched.
     */
    private void markValueSet() {
        if (this.valueSet) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueSet = true;
    }
}

package app.protobuf;

import c3.b_2;
import c3.c_2;
import c3.g_2;

import java.io.IOException;

/**
 * Lets a value encoder write exactly one value into currentField, the field the writer set,
 * honouring skipDefaultValues.
 */
public final class EncoderContext implements g_2 {
    public final ProtobufWriter encoder;
    public boolean valueSet = false;
    public boolean skipDefaultValues = false;
    public c_2 currentField = null;

    public EncoderContext(ProtobufWriter protobufWriter) {
        this.encoder = protobufWriter;
    }

    @Override // c3.g_2
    public final g_2 b(String str) throws IOException {
        // A second call within one value throws b_2. The writer clears valueSet before each value
        // encoder runs.
        if (!this.valueSet) {
            this.valueSet = true;
            this.encoder.encode(this.currentField, str, this.skipDefaultValues);
            return this;
        }
        throw new b_2("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override // c3.g_2
    public final g_2 d(boolean value) throws IOException {
        int intValue;
        if (!this.valueSet) {
            this.valueSet = true;
            ProtobufWriter protobufWriter = this.encoder;
            c_2 fieldDescriptor = this.currentField;
            if (value) {
                intValue = 1;
            } else {
                intValue = 0;
            }
            // Booleans go out as varint 1 or 0. False is dropped when defaults are skipped.
            protobufWriter.encodeInt(fieldDescriptor, intValue, this.skipDefaultValues);
            return this;
        }
        throw new b_2("Cannot encode a second value in the ValueEncoderContext");
    }
}

/*
 * Writes a String value by casting the context to a ValueEncoderContext and handing it the string.
 */
package app.json.encoder;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * An encoder for {@code String} values.
 */
public final class StringEncoder implements ValueEncoder {
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).add((String) value);
    }
}

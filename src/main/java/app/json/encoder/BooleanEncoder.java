package app.json.encoder;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * An encoder for {@code Boolean} values.
 */
public final class BooleanEncoder implements ValueEncoder {
    /**
     * Unboxes the value and writes it as a bare JSON boolean through the context's add(boolean).
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        ((ValueEncoderContext) context).add(((Boolean) value).booleanValue());
    }
}

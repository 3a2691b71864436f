package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Fallback encoder for types that have no registered encoder.
 */
public final class UnsupportedEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type "
                + value.getClass().getCanonicalName());
    }
}

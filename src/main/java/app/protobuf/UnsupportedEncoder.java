package app.protobuf;

import c3.b_2;
import c3.d_2;

/**
 * Fallback encoder for types that have no registered encoder.
 */
public final class UnsupportedEncoder implements d_2 {
    @Override
    public final void a(Object obj, Object context) {
        throw new b_2("Couldn't find encoder for type "
                + obj.getClass().getCanonicalName());
    }
}

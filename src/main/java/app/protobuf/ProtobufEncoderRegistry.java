package app.protobuf;

import c3.b_2;
import c3.d_2;
import c3.f;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoderRegistry {
    public final Map<Class<?>, d_2<?>> objectEncoders;
    public final Map<Class<?>, f<?>> valueEncoders;
    public final d_2<Object> fallbackEncoder;

    public ProtobufEncoderRegistry(HashMap hashMap, HashMap hashMap2, UnsupportedEncoder unsupportedEncoder) {
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = unsupportedEncoder;
    }

    /**
     * Encodes message straight into the given stream with a fresh writer. It needs an encoder
     * registered for exactly i1.a_2 and throws b_2 before writing anything if there is none.
     */
    public final void encode(i1.a_2 message, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Map objectEncoders = this.objectEncoders;
        ProtobufWriter writer = new ProtobufWriter(byteArrayOutputStream, objectEncoders, this.valueEncoders, this.fallbackEncoder);
        d_2 objectEncoder = (d_2) objectEncoders.get(i1.a_2.class);
        if (objectEncoder == null) {
            throw new b_2("No encoder for " + String.valueOf(i1.a_2.class));
        }
        objectEncoder.a(message, writer);
    }

    public static final class ConfigBuilder implements d3.a_2<ConfigBuilder> {
        /**
         * A single shared instance, which holds no state.
         */
        public static final UnsupportedEncoder FALLBACK_ENCODER = new UnsupportedEncoder();
    }
}

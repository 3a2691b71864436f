/*
 * Collects object and value encoders by class through ConfigBuilder and freezes them into a
 * registry that serializes ClientMetrics messages in protobuf form. encode builds a fresh
 * ProtobufWriter over the registry's maps for each call, and the root encoder writes its fields
 * into it. Nested values are looked up in the same maps, with UnsupportedEncoder as the fallback.
 */
package app.protobuf;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoderRegistry {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    /**
     * Receives values whose class matches no registered encoder during nested encoding.
     */
    public final ObjectEncoder<Object> fallbackEncoder;

    public ProtobufEncoderRegistry(HashMap objectEncoders, HashMap valueEncoders, UnsupportedEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Encodes message straight into the given stream with a fresh writer. It needs an encoder
     * registered for exactly ClientMetrics and throws EncodingException before writing anything if there is none.
     */
    public final void encode(ClientMetrics message, ByteArrayOutputStream output) throws IOException {
        Map objectEncoders = this.objectEncoders;
        ProtobufWriter writer = new ProtobufWriter(output, objectEncoders, this.valueEncoders, this.fallbackEncoder);
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(ClientMetrics.class);
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(ClientMetrics.class));
        }
        // The root message is written without a tag or length prefix; only the fields inside it
        // carry tags.
        objectEncoder.encode(message, writer);
    }

    public static final class ConfigBuilder implements EncoderConfig<ConfigBuilder> {
        /**
         * One shared instance, handed to every registry this builder creates.
         */
        public static final UnsupportedEncoder FALLBACK_ENCODER = new UnsupportedEncoder();

        public final HashMap objectEncoders = new HashMap();

        public final HashMap valueEncoders = new HashMap();

        public final ConfigBuilder registerEncoder(Class cls, ObjectEncoder objectEncoder) {
            this.objectEncoders.put(cls, objectEncoder);
            // Registering a class as an object encoder drops any value encoder for it, so each
            // class has at most one kind of encoder and the last registration wins.
            this.valueEncoders.remove(cls);
            return this;
        }

        public final ConfigBuilder registerEncoder(Class cls, ValueEncoder valueEncoder) {
            this.valueEncoders.put(cls, valueEncoder);
            this.objectEncoders.remove(cls);
            return this;
        }

        public final ProtobufEncoderRegistry build() {
            // Copies the maps, so later registrations on this builder do not change a registry
            // already built.
            return new ProtobufEncoderRegistry(new HashMap(this.objectEncoders), new HashMap(this.valueEncoders), FALLBACK_ENCODER);
        }
    }
}

package app.json.encoder;

import app.protobuf.ProtobufWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Object encoder whose behaviour depends on its kind: kind 0 rejects every object because no
 * encoder was found for it, any other kind writes a map entry as its key and value fields.
 */
public final class FallbackEncoder implements ObjectEncoder {
    public final int kind;

    public FallbackEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Kind 0 is the shared last-resort encoder and throws for every value; any other kind
        // requires a Map.Entry value and an ObjectEncoderContext, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // A null value would throw NullPointerException here, but JsonObjectWriter writes
                // null itself before reaching any fallback.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            default:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext ctx = (ObjectEncoderContext) context;
                // Key and value go through the context, so each may be any type the writer can
                // encode.
                ctx.add(ProtobufWriter.KEY_FIELD, entry.getKey());
                ctx.add(ProtobufWriter.VALUE_FIELD, entry.getValue());
                return;
        }
    }
}

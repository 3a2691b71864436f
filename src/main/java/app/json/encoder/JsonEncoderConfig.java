/*
 * Collects per-class encoders in two maps, one for object encoders that write named fields and one
 * for value encoders that write a single bare value, then turns them into a DataEncoder.
 * Registering a class through these methods removes it from the other map, so each class has one
 * encoder kind at a time. build() gives the live maps to a new JsonObjectWriter on every encode
 * call, so encoders registered after build() still take effect.
 */
package app.json.encoder;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the object and value encoders used when writing JSON, with value encoders for strings,
 * booleans and dates registered by default.
 */
public final class JsonEncoderConfig implements EncoderConfig<JsonEncoderConfig> {

    /**
     * Kind 0: any object with no registered encoder makes encoding fail with EncodingException.
     */
    public static final FallbackEncoder FALLBACK_ENCODER;

    public static final StringEncoder STRING_ENCODER;

    public static final BooleanEncoder BOOLEAN_ENCODER;

    public static final DateEncoder DATE_ENCODER;

    /**
     * Classes whose encoder writes named fields; the writer wraps their output in braces.
     */
    public final HashMap objectEncoders = new HashMap();

    /**
     * Classes whose encoder writes one bare value; String, Boolean and Date are present from
     * construction.
     */
    public final HashMap valueEncoders = new HashMap();

    public final FallbackEncoder fallbackEncoder = FALLBACK_ENCODER;

    /**
     * When true, null fields are left out entirely; when false they are written as JSON null.
     * Starts false.
     */
    public boolean ignoreNullValues;

    /**
     * Writes dates as UTC timestamps with millisecond precision.
     */
    public static final class DateEncoder implements ValueEncoder {

        public static final SimpleDateFormat FORMAT;

        static {
            // Literal T and Z in the pattern, with millisecond digits.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMAT = simpleDateFormat;
            // The zone must be UTC, or the literal Z would sit after a local time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object value, Object context) throws IOException {
            ((ValueEncoderContext) context).add(FORMAT.format((Date) value));
        }
    }

    static {
        FALLBACK_ENCODER = new FallbackEncoder(0);
        STRING_ENCODER = new StringEncoder();
        BOOLEAN_ENCODER = new BooleanEncoder();
        DATE_ENCODER = new DateEncoder();
    }

    /**
     * Each default goes into valueEncoders and out of objectEncoders, matching
     * registerEncoder(Class, ValueEncoder).
     */
    public JsonEncoderConfig() {
        this.valueEncoders.put(String.class, STRING_ENCODER);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, DATE_ENCODER);
        this.objectEncoders.remove(Date.class);
        this.ignoreNullValues = false;
    }

    /**
     * The overload picks the map by encoder type, and a later registration replaces an earlier one
     * even of the other kind: registering an ObjectEncoder for Date drops DATE_ENCODER, so dates
     * are then written as objects.
     */
    public final JsonEncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public final JsonEncoderConfig registerEncoder(Class cls, ValueEncoder valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }

    /**
     * An encoder that writes with this config's maps, fallback and ignoreNullValues.
     */
    public final DataEncoder build() {
        return new DataEncoder() {
            @Override
            public void encode(Object value, Writer writer) throws IOException {
                // A fresh writer per call, so no JsonWriter state carries over between encodes.
                JsonObjectWriter jsonObjectWriter = new JsonObjectWriter(writer, objectEncoders, valueEncoders, fallbackEncoder, ignoreNullValues);
                jsonObjectWriter.encodeValue(value);
                // Flushing pushes everything to the caller's Writer before returning.
                jsonObjectWriter.writer.flush();
            }

            @Override
            public String encode(Object value) {
                StringWriter stringWriter = new StringWriter();
                try {
                    encode(value, stringWriter);
                } catch (IOException e) {
                    // A StringWriter does not throw.
                }
                return stringWriter.toString();
            }
        };
    }
}

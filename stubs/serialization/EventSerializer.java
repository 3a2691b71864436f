// Stand-in for crash reporting's report serializer (not served): ENCODER writes an event as JSON,
// built with the app's own JsonEncoderConfig.
package serialization;

import app.json.encoder.JsonEncoderConfig;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import model.EventProto;

public final class EventSerializer {
    public static final DataEncoder ENCODER = new JsonEncoderConfig()
            .registerEncoder(EventProto.Session.Event.class, (ObjectEncoder<EventProto.Session.Event>) (event, context) -> context
                    .add(FieldDescriptor.of("timestamp"), event.timestamp)
                    .add(FieldDescriptor.of("type"), event.type))
            .build();
}

/*
 * Checks the protobuf encoders that ClientMetricsConfigurator registers: against bytes written out
 * by hand, against ClientMetrics' own serialization, on a repeated enum field, and on an object
 * whose field has no tag. It also checks that TransportRuntimeComponent hands out its runtime and
 * a single event store, and that TransportContextValue and SendRequestValue compare by value.
 * config() gives each test a fresh builder, so encoder registrations never carry over from one
 * test to the next.
 */
package transport.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.protobuf.ProtobufEncoderRegistry;
import app.protobuf.ProtobufWriter;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientMetricsEncodingTest {
    /**
     * One message that sets a field at every nesting level, so the encoding test covers every
     * encoder the configurator registers.
     */
    private final ClientMetrics metrics = ClientMetrics.newBuilder()
            .setWindow(TimeWindow.newBuilder().setStartMs(1).setEndMs(2).build())
            .addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource("a")
                    .addLogEventDropped(LogEventDropped.newBuilder().setEventsDroppedCount(3)
                            .setReason(LogEventDropped.Reason.CACHE_FULL).build()).build())
            .setGlobalMetrics(GlobalMetrics.newBuilder().setStorageMetrics(
                    StorageMetrics.newBuilder().setCurrentCacheSizeBytes(4).setMaxCacheSizeBytes(300).build()).build())
            .setAppNamespace("ns")
            .build();

    private ProtobufEncoderRegistry.ConfigBuilder config() {
        ProtobufEncoderRegistry.ConfigBuilder config = new ProtobufEncoderRegistry.ConfigBuilder();
        ClientMetricsConfigurator.CONFIG.configure(config);
        return config;
    }

    @Test
    public void encodesClientMetrics() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        config().build().encode(metrics, out);
        // The bytes are written out literally, so any change in field tags, field order or length
        // prefixes fails the test even if the library's own encoder changed the same way.
        byte[] expected = {0x0A, 4, 0x08, 1, 0x10, 2,
                0x12, 9, 0x0A, 1, 'a', 0x12, 4, 0x08, 3, 0x18, 2,
                0x1A, 7, 0x0A, 5, 0x08, 4, 0x10, (byte) 0xAC, 0x02,
                0x22, 2, 'n', 's'};
        assertArrayEquals(expected, out.toByteArray());
        // The same bytes must also equal the generated message's serialization, which ties the
        // configured encoders to the message's own format.
        assertArrayEquals(metrics.toByteArray(), out.toByteArray());
    }

    @Test
    public void repeatedEnumKeepsItsZeroElements() throws Exception {
        ProtobufEncoderRegistry.ConfigBuilder config = config();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses the encoder maps that config() filled, with the registry's fallback for types that
        // have none.
        new ProtobufWriter(out, config.objectEncoders, config.valueEncoders, ProtobufEncoderRegistry.ConfigBuilder.FALLBACK_ENCODER)
                .add(LogSourceMetricsEncoder.logSourceDescriptor, Arrays.asList(Thread.State.NEW, Thread.State.RUNNABLE, Thread.State.NEW));
        assertArrayEquals(new byte[] {0x08, 0, 0x08, 1, 0x08, 0}, out.toByteArray());
    }

    @Test(expected = EncodingException.class)
    public void fieldWithoutTagFails() throws Exception {
        ProtobufEncoderRegistry.ConfigBuilder config = config();
        ProtobufWriter writer = new ProtobufWriter(new ByteArrayOutputStream(), config.objectEncoders,
                config.valueEncoders, ProtobufEncoderRegistry.ConfigBuilder.FALLBACK_ENCODER);
        // The test passes only when encode throws EncodingException; finishing normally or
        // throwing anything else fails it.
        ClientMetricsEncoder.INSTANCE.encode(new ClientMetricsHolder(metrics), writer);
    }

    @Test
    public void componentHandsOutRuntimeAndStore() {
        TransportRuntimeComponent component = new TransportRuntimeComponent.Builder()
                .setApplicationContext(RuntimeEnvironment.getApplication()).build();
        assertNotNull(component.getTransportRuntime());
        // assertSame requires one event store instance across calls, not merely equal ones.
        assertSame(component.getEventStore(), component.getEventStore());
    }

    @Test
    public void equalValuesAreEqual() {
        // The two byte arrays are separate objects with equal contents, so equality and hashCode
        // must compare the bytes' contents.
        TransportContextValue context = new TransportContextValue("cct", new byte[] {1}, Priority.DEFAULT);
        TransportContextValue same = new TransportContextValue("cct", new byte[] {1}, Priority.DEFAULT);
        assertEquals(context, same);
        assertEquals(context.hashCode(), same.hashCode());
        Event<String> event = Event.ofData("x");
        Transformer<String, byte[]> transformer = String::getBytes;
        SendRequestValue request = new SendRequestValue(context, "t", event, transformer, Encoding.of("proto"));
        // The events are built separately but the transformer instance is shared, so the result
        // does not depend on how the transformer compares.
        SendRequestValue sameRequest = new SendRequestValue(same, "t", Event.ofData("x"), transformer, Encoding.of("proto"));
        assertEquals(request, sameRequest);
        assertEquals(request.hashCode(), sameRequest.hashCode());
    }
}

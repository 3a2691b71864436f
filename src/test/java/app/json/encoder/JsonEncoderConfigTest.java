/*
 * Checks a JSON encoder built from a config with per-class encoders. A Song's fields, including a
 * nested Album, a mixed list and a Date, become one JSON object, and a class with no registered
 * encoder makes encode fail. Null handling is set once on the config before build and applies to
 * the whole graph.
 */
package app.json.encoder;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonEncoderConfigTest {
    static final class Album {
        final String name = "Best";
    }

    static final class Song {
        final String title = "Bell \"1\"";
        final int plays = 3;
        final String artist = null;
        final Album album = new Album();
        /**
         * The null inside the list is still written as null; only null field values are skipped.
         */
        final List<Object> tags = Arrays.asList(1, null, "x");
        /**
         * Date(0) is the epoch, expected as an ISO 8601 UTC string with milliseconds.
         */
        final Date added = new Date(0);
    }

    private DataEncoder encoder() {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.registerEncoder(Album.class, (ObjectEncoder<Album>) (album, ctx) -> ctx.add(FieldDescriptor.of("name"), album.name));
        config.registerEncoder(Song.class, (ObjectEncoder<Song>) (song, ctx) -> ctx
                .add(FieldDescriptor.of("title"), song.title)
                .add(FieldDescriptor.of("plays"), song.plays)
                .add(FieldDescriptor.of("artist"), song.artist)
                .add(FieldDescriptor.of("album"), song.album)
                .add(FieldDescriptor.of("tags"), song.tags)
                .add(FieldDescriptor.of("added"), song.added));
        // This is set before build so the built encoder omits the null artist field.
        config.ignoreNullValues = true;
        return config.build();
    }

    @Test
    public void encodesAnObjectGraph() {
        // Fields appear in the order of the add calls. The quotes in the title are
        // backslash-escaped, plays stays a bare number, and artist is absent.
        assertEquals("{\"title\":\"Bell \\\"1\\\"\",\"plays\":3,\"album\":{\"name\":\"Best\"},"
                + "\"tags\":[1,null,\"x\"],\"added\":\"1970-01-01T00:00:00.000Z\"}", encoder().encode(new Song()));
    }

    @Test(expected = EncodingException.class)
    public void failsOnAClassWithoutEncoder() {
        // Object has no registered encoder, so encode throws EncodingException.
        encoder().encode(new Object());
    }
}

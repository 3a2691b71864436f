/*
 * Robolectric tests for the event file store on the application's storage paths, with settings
 * that allow three events per session. They show that old events are trimmed, that the last event
 * of a batch is marked with a trailing underscore, that sequence numbers run across sessions, and
 * that priority reports are listed ahead of normal reports.
 */
package app.event.store;

import static org.junit.Assert.assertEquals;

import common.DirectoryLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.EventProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.EventSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventFileStoreTest {
    private final StorePaths paths = new StorePaths(RuntimeEnvironment.getApplication());
    /**
     * The value 3 caps the event files kept per session, as the count of three left in the first
     * test shows.
     */
    private final EventFileStore store = new EventFileStore(paths, new EventSettings(3), new DirectoryLayout());

    @Test
    public void keepsTheNewestEventsOfASession() throws Exception {
        for (int i = 0; i < 5; i++) {
            // The third argument is true only for the last save, and that file's name gets a
            // trailing underscore.
            store.saveEvent(new EventProto.Session.Event(i, "crash"), "1000", i == 4);
        }
        // This sixth save overall opens a new session and is named with sequence number 5, so
        // numbering continues across sessions.
        store.saveEvent(new EventProto.Session.Event(9, "log"), "2000", false);
        // File.list gives no fixed order, hence the sort before comparing.
        List<String> names = new ArrayList<>(Arrays.asList(new File(paths.sessionsDir, "1000").list()));
        names.sort(null);
        // Five saves under a cap of three keep sequence numbers 2 to 4, dropping the oldest two;
        // numbers are zero-padded to ten digits.
        assertEquals(Arrays.asList("event0000000002", "event0000000003", "event0000000004_"), names);
        // The newest session is listed first.
        assertEquals(Arrays.asList("2000", "1000"), new ArrayList<>(store.listSessionDirs()));
        // A session's first event is kept: its folder exists before the write.
        assertEquals("{\"timestamp\":9,\"type\":\"log\"}",
                EventFileStore.readFile(paths.getSessionFile("2000", "event0000000005")));
    }

    @Test
    public void listsPriorityReportsFirst() throws Exception {
        File normal = new File(paths.reportsDir, "event0000000009");
        File priority = new File(paths.priorityReportsDir, "event0000000001_");
        EventFileStore.writeFile(normal, "{}");
        EventFileStore.writeFile(priority, "{}");
        // The priority file is listed before the normal one.
        assertEquals(Arrays.asList(priority, normal), store.listEventFiles());
        // deleteFiles removes everything listed, so a new listing is empty.
        EventFileStore.deleteFiles(store.listEventFiles());
        assertEquals(0, store.listEventFiles().size());
    }
}

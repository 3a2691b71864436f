/*
 * Robolectric tests for assorted support classes that share one controller and service. They cover
 * a parcel round trip, a delayed action timed on the main looper, storing a session timeout, the
 * string form of a deep link request, and a callable task that either runs a Room query or asks a
 * data manager for an app instance id. Time is advanced by idling Robolectric's paused main
 * looper, so delays fire without real waiting.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;

import app.download.Ringtone;
import app.ringtone.RingtoneDao_Impl;
import jp.lorvevel.ringtone.google.db.internal.AppDatabase;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportHelpersTest {
    private final AppController controller = new AppController(RuntimeEnvironment.getApplication(), "app");
    private final AppService service = new AppService(controller);

    @Test
    public void parcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new ParcelableValue(3, 42L, "name").writeToParcel(parcel, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        ParcelableValue read = ParcelableValue.CREATOR.createFromParcel(parcel);
        assertEquals("name", read.name);
        assertEquals(42L, read.timestamp);
        assertEquals(3, read.count);
    }

    @Test
    public void delayedActionFiresAfterItsDelayAndNotAfterCancel() {
        DelayedAction action = new DelayedAction(service, controller, 0);
        action.schedule(1000);
        // Idling runs only the tasks that are due within the idled time: at 999 ms the 1000 ms
        // task has not fired, and one more millisecond runs it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, service.primaryTimeouts);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, service.primaryTimeouts);

        action.schedule(1000);
        // Cancelling before the delay passes stops the task, so two further seconds add no
        // timeout.
        action.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, service.primaryTimeouts);
    }

    @Test
    public void sessionTimeoutIsStored() {
        // run is called directly on the test thread, and the stored value is the constructor's
        // 5000 ms.
        new SessionRunnable(service, 5000L, 0).run();
        assertEquals(5000L, service.preferences().sessionTimeout.get());
    }

    @Test
    public void deepLinkRequestNamesItsUri() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/r"));
        // toString names only the uri and the action taken from the intent.
        assertEquals("NavDeepLinkRequest{ uri=https://example.com/r action=android.intent.action.VIEW }", new DeepLinkRequest(intent).toString());
    }

    @Test
    public void roomCallableReturnsStoredRingtones() throws Exception {
        // allowMainThreadQueries is needed because Room rejects queries on the main thread, where
        // these tests run; an in-memory database keeps nothing after close.
        AppDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        RingtoneDao_Impl dao = (RingtoneDao_Impl) database.ringtoneDao();
        Ringtone ringtone = new Ringtone(1, "r1", "Title", null, "Artist", null, null, "content://media/1", new Date(1000), new Date(2000));
        dao.insert(ringtone);
        // The same CallableTask type wraps this DAO with the integer 2 and a data manager with 1
        // below; here it runs the raw query and returns the rows.
        Object rows = new CallableTask(dao, 2, RoomSQLiteQuery.acquire("SELECT * FROM `ringtone`", 0)).call();
        // The single inserted row comes back as an equal Ringtone in a one-element list.
        assertEquals(Collections.singletonList(ringtone), rows);
        database.close();
    }

    @Test
    public void appInstanceIdNeedsAnalyticsStorageConsent() throws Exception {
        AppDataManager manager = new AppDataManager();
        // The two requests differ only in their second argument; the first call returns null and
        // the second returns a value.
        assertNull(new CallableTask(manager, 1, new AppInstanceRequest("app", "G110")).call());
        assertNotNull(new CallableTask(manager, 1, new AppInstanceRequest("app", "G111")).call());
    }
}

/*
 * Runs one of three jobs as a Callable, picked by mode. Mode 0 builds a script function named
 * internal.remoteConfig whose getValue member reads config for one key. Mode 1 returns an app
 * instance id only when analytics storage consent is granted. Any other mode runs a Room query for
 * ringtone rows inside a transaction and maps each row to a Ringtone. What context and input hold
 * depends on mode, and for mode 2 the query is released when the task is finalized.
 */
package app.support;

import android.database.Cursor;

import app.download.Ringtone;
import app.ringtone.RingtoneDao_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.android.gms.common.internal.Preconditions;
import converter.DateConverter;

import com.google.android.gms.internal.measurement.NamedFunction;
import com.google.android.gms.internal.measurement.GetValueFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int mode;
    public Object context;
    public Object input;

    /**
     * Leaves context and input null while setting mode 0, and the mode 0 branch casts both fields.
     */
    public CallableTask() {
        mode = 0;
    }

    /**
     * call casts the fields per mode: a String key in context with a ConfigOwner input for 0, an
     * AppDataManager with an AppInstanceRequest for 1, and a RingtoneDao_Impl with a
     * RoomSQLiteQuery otherwise.
     */
    public CallableTask(Object context, int mode, Object input) {
        this.mode = mode;

        this.input = input;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                ConfigOwner owner = (ConfigOwner) this.input;
                String key = (String) this.context;
                ConfigValueGetter getter = new ConfigValueGetter(owner, key);
                com.google.android.gms.internal.measurement.ScriptFunction function = new NamedFunction("internal.remoteConfig", 0);
                // Exposes the getter for this key under the member name getValue on the returned
                // function.
                function.members.put("getValue", new GetValueFunction(getter));
                return function;
            case 1:
                AppInstanceRequest request = (AppInstanceRequest) this.input;
                String appId = request.appId;
                // A null app id fails here with a NullPointerException, before any consent lookup.
                Preconditions.checkNotNull(appId);
                AppDataManager manager = (AppDataManager) this.context;

                ConsentSettings consentSettings = manager.consentFor(appId);
                ConsentSettings.ConsentType consentType = ConsentSettings.ConsentType.ANALYTICS_STORAGE;
                // Both the stored consent for this app id and the consent sent with the request
                // must grant ANALYTICS_STORAGE; if either denies it, null is returned instead of
                // an id.
                if (!consentSettings.isGranted(consentType) || !ConsentSettings.parse(request.consent, 100).isGranted(consentType)) {
                    manager.logger().debug.logMessage("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }

                // Only reached when both consent checks pass.
                return manager.appInfoFor(request).getInstanceId();
            default:
                RingtoneDao_Impl dao = (RingtoneDao_Impl) this.context;
                RoomDatabase database = dao.database;
                // The read runs inside a transaction that is marked successful only after every
                // row is mapped; the outer finally always ends it, after the inner finally has
                // closed the cursor.
                database.beginTransaction();
                try {
                    int idIndex;
                    int ridIndex;
                    int titleIndex;
                    int titleKanaIndex;
                    int artistIndex;
                    int artistKanaIndex;
                    int tieupIndex;
                    int contentUriIndex;
                    int createdAtIndex;
                    int updatedAtIndex;
                    Cursor cursor = DBUtil.query(database, (RoomSQLiteQuery) this.input, false);
                    try {
                        // Each lookup throws if its column is missing from the result, so a query
                        // lacking any of these ten columns fails before any row is read.
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        ridIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rid");
                        titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        titleKanaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_kana");
                        artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
                        artistKanaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist_kana");
                        tieupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tieup");
                        contentUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content_uri");
                        createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                        updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                        // Sized from getCount so the list does not grow while rows are added; an
                        // empty result returns an empty list, not null.
                        ArrayList ringtones = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idIndex);
                            // Stays null unless the updated_at column has a value, which is
                            // checked below after created_at is converted.
                            String updatedAt = null;
                            // Each text column is tested with isNull first, so a SQL NULL becomes
                            // a Java null rather than going through getString.
                            String rid = cursor.isNull(ridIndex) ? null : cursor.getString(ridIndex);
                            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                            String titleKana = cursor.isNull(titleKanaIndex) ? null : cursor.getString(titleKanaIndex);
                            String artist = cursor.isNull(artistIndex) ? null : cursor.getString(artistIndex);
                            String artistKana = cursor.isNull(artistKanaIndex) ? null : cursor.getString(artistKanaIndex);
                            String tieup = cursor.isNull(tieupIndex) ? null : cursor.getString(tieupIndex);
                            String contentUri = cursor.isNull(contentUriIndex) ? null : cursor.getString(contentUriIndex);
                            String createdAt = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                            // A null created_at or updated_at string is passed to fromDbString
                            // unchanged.
                            Date createdDate = DateConverter.fromDbString(createdAt);
                            if (!cursor.isNull(updatedAtIndex)) {
                                updatedAt = cursor.getString(updatedAtIndex);
                            }
                            // Arguments run id, rid, title, title kana, artist, artist kana,
                            // tieup, content uri, created date, updated date; the compiler cannot
                            // catch two swapped String arguments.
                            ringtones.add(new Ringtone(id, rid, title, titleKana, artist, artistKana, tieup, contentUri, createdDate, DateConverter.fromDbString(updatedAt)));
                        }
                        // If any getter or date conversion throws, this line is skipped and the
                        // transaction ends without being marked successful.
                        database.setTransactionSuccessful();
                        return ringtones;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Only mode 2 releases its RoomSQLiteQuery here, returning it to Room's shared query pool;
     * other modes use the default finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 2:
                ((RoomSQLiteQuery) this.input).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

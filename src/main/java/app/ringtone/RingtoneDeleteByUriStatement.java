/*
 * Shared compiled statement that deletes every ringtone row with a given content URI; callers
 * acquire it, bind the URI at index 1, execute, then release.
 */
package app.ringtone;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RingtoneDeleteByUriStatement extends SharedSQLiteStatement {
    public RingtoneDeleteByUriStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ringtone` WHERE `content_uri` = ?";
    }
}

/*
 * Deletes ringtone rows by primary key: Room compiles the query once and calls bind for each
 * entity passed to handle.
 */
package app.ringtone;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.download.Ringtone;

public final class RingtoneDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public RingtoneDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ringtone` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object o) {
        // Placeholders are 1-based, and any argument that is not a Ringtone throws
        // ClassCastException.
        stmt.bindLong(1, ((Ringtone) o).id);
    }
}

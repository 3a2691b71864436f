/*
 * SQLiteOpenHelper for an older music database, plus a reader that turns a music_list cursor row
 * into a MusicRow. onCreate and onUpgrade do nothing, so opening the database never creates or
 * migrates a table. Callers must cope with the table being absent.
 */
package music;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the legacy `music.db` of earlier app versions. It creates no table: `music_list` exists
 * only where an earlier version left it.
 */
public final class MusicDbHelper extends SQLiteOpenHelper {
    public MusicDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Reads the row under the cursor, columns by name. */
    public static MusicRow readRow(Cursor cursor) {
        // Every column is looked up by name, so a missing column throws IllegalArgumentException.
        // id is read as a primitive long; every other column goes through text.
        return new MusicRow(cursor.getLong(cursor.getColumnIndexOrThrow("id")), text(cursor, "rid"), text(cursor, "filepath"),
                text(cursor, "content_uri"), text(cursor, "title"), text(cursor, "title_kana"), text(cursor, "artist"),
                text(cursor, "artist_kana"), text(cursor, "tieup"), text(cursor, "update_at"));
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // An SQL NULL is mapped to Java null explicitly instead of relying on getString's handling
        // of it.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}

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
    public static MusicRow readRow(Cursor c) {
        return new MusicRow(c.getLong(c.getColumnIndexOrThrow("id")), text(c, "rid"), text(c, "filepath"),
                text(c, "content_uri"), text(c, "title"), text(c, "title_kana"), text(c, "artist"),
                text(c, "artist_kana"), text(c, "tieup"), text(c, "update_at"));
    }

    private static String text(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }
}

/*
 * Builds and opens the SQLite database behind AppDatabase for a single ringtone table at schema
 * version 1, on top of Room's runtime classes. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate that creates the table, compares the schema found on disk with the
 * expected column list, and on open stores the database in mDatabase, starts invalidation tracking
 * and notifies callbacks. The invalidation tracker watches only the ringtone table. clearAllTables
 * empties it, and ringtoneDao lazily creates one DAO shared by every caller of this instance. The
 * remaining overrides report no auto-migrations, no migration specs and no type converters.
 */
package jp.lorvevel.ringtone.google.db.internal;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ringtone.RingtoneDao;
import app.ringtone.RingtoneDao_Impl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in ringtoneDao() sees a fully constructed RingtoneDao_Impl
     * once another thread has published it.
     */
    public volatile RingtoneDao_Impl _ringtoneDao;

    // Tracker over the ringtone table.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no FTS shadow tables and no views, both maps stay empty. The trailing argument
        // names every table the tracker observes, which here is only ringtone.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "ringtone");
    }

    /**
     * The Delegate does the schema work, and the number 1 passed to it is the schema version. The
     * first hash string given to RoomOpenHelper must equal the one written into room_master_table
     * in createAllTables, so the two must always be changed together.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the ringtone table and records the schema identity hash.
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // The NOT NULL columns here (id, rid, title, artist, content_uri, created_at,
                // updated_at) are the ones flagged true in onValidateSchema(). The three nullable ones
                // (title_kana, artist_kana, tieup) are flagged false. Changing one side alone
                // makes onValidateSchema() report a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rid` TEXT NOT NULL, `title` TEXT NOT NULL, `title_kana` TEXT, `artist` TEXT NOT NULL, `artist_kana` TEXT, `tieup` TEXT, `content_uri` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
                // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites
                // that row, so running this again still leaves exactly one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59639ce1f2fd2e24d75ee3a1f4ab6335')");
            }

            // Drops the ringtone table.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only ringtone is dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `ringtone`");
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each callback is only touched through getClass(), so no callback method
                        // runs from here, and a null entry in the list would throw
                        // NullPointerException.
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // As in dropAllTables, the callbacks are walked without calling their
                        // onCreate, so no callback code runs at creation time.
                        _callback.getClass();
                    }
                }
            }

            // Keeps the opened database and hands it to the registered callbacks.
            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // Assigned first so the field already holds _db when internalInitInvalidationTracker(_db) and the callbacks run.
                AppDatabase_Impl.this.mDatabase = _db;
                // Tracking is started on this connection before any callback's onOpen runs.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes whatever triggers DBUtil recognises
                // as FTS sync triggers.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected ringtone table with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 10 matches the ten columns. In each Column the third argument is
                // notNull, the fourth is the primary-key position (1 for id, 0 for the rest) and
                // the fifth is a default value (none). The last argument marks the entry as taken
                // from the entity.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(10);
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columns.put("rid", new TableInfo.Column("rid", "TEXT", true, 0, null, 1));
                _columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columns.put("title_kana", new TableInfo.Column("title_kana", "TEXT", false, 0, null, 1));
                _columns.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, null, 1));
                _columns.put("artist_kana", new TableInfo.Column("artist_kana", "TEXT", false, 0, null, 1));
                _columns.put("tieup", new TableInfo.Column("tieup", "TEXT", false, 0, null, 1));
                _columns.put("content_uri", new TableInfo.Column("content_uri", "TEXT", true, 0, null, 1));
                _columns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
                _columns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeys = new HashSet<>(0);
                final HashSet _indices = new HashSet<>(0);
                final TableInfo _infoRingtone = new TableInfo("ringtone", _columns, _foreignKeys, _indices);
                // Reads the real columns, foreign keys and indices of ringtone from the open
                // database. equals then makes a mismatch in any column's type, nullability or key
                // position, or an extra or missing column, fail the check.
                final TableInfo _existingRingtone = TableInfo.read(_db, "ringtone");
                if (!_infoRingtone.equals(_existingRingtone)) {
                    // The message prints both structures so the differing column can be read off.
                    // The class name in parentheses is the entity the table comes from.
                    return new RoomOpenHelper.ValidationResult(false, "ringtone(jp.lorvevel.ringtone.google.model.Ringtone).\n"
                            + " Expected:\n" + _infoRingtone + "\n"
                            + " Found:\n" + _existingRingtone);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "59639ce1f2fd2e24d75ee3a1f4ab6335", "3fe0ad3cd7424420540e51f1e25d09c3");
        final Context context = config.context;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        // The factory carried in the caller's configuration decides which SQLite implementation
        // actually opens the file named config.name.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final void clearAllTables() {
        // assertNotMainThread throws if this is called on the main thread, so the delete and
        // VACUUM below only run off it.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction, so either all rows go or none do.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ringtone`");
            super.setTransactionSuccessful();
        } finally {
            // If execSQL threw before setTransactionSuccessful, ending the transaction rolls the
            // delete back.
            super.endTransaction();
            // A FULL checkpoint writes the WAL log back into the main file before VACUUM shrinks
            // it. VACUUM cannot run inside a transaction, so it is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(final Map autoMigrationSpecs) {
        final List _autoMigrations = new ArrayList<>();
        // Always empty, since no auto-migrations are declared.
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // Always empty, because with no auto-migrations no spec classes are required.
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // RingtoneDao is listed with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(RingtoneDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final RingtoneDao ringtoneDao() {
        // Double-checked locking. The fast path skips the lock once the field is set, and the
        // second check inside the lock ensures only one RingtoneDao_Impl is ever created per database
        // instance.
        if (_ringtoneDao != null) {
            return _ringtoneDao;
        } else {
            synchronized (this) {
                if(_ringtoneDao == null) {
                    _ringtoneDao = new RingtoneDao_Impl(this);
                }
                return _ringtoneDao;
            }
        }
    }
}

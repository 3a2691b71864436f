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
import app.ringtone.RingtoneDao2;
import x0.g_2;
import x0.j_2;
import x0.k_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in ringtoneDao() sees a fully constructed RingtoneDao2
     * once another thread has published it.
     */
    public volatile RingtoneDao2 _ringtoneDao;

    // Tracker over the ringtone table.
    @Override
    public final g_2 d() {
        // Both maps stay empty. "ringtone" is the only table name handed over.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g_2(this, shadowTablesMap, viewTables, "ringtone");
    }

    @Override
    public final B0.c_2 e(x0.b_2 config) {
        final k_2 _openCallback = new k_2(config, new k_2.a_2(1) {
            // Creates the ringtone table and records the schema identity hash.
            @Override
            public final void a(C0.c_2 _db) {
                // The NOT NULL columns here (id, rid, title, artist, content_uri, created_at,
                // updated_at) are the ones flagged true in f(). The three nullable ones
                // (title_kana, artist_kana, tieup) are flagged false. Changing one side alone
                // makes f() report a mismatch.
                _db.o("CREATE TABLE IF NOT EXISTS `ringtone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rid` TEXT NOT NULL, `title` TEXT NOT NULL, `title_kana` TEXT, `artist` TEXT NOT NULL, `artist_kana` TEXT, `tieup` TEXT, `content_uri` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
                _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key 42 leaves a single row however often
                // this runs. The hash literal is the same first string passed after the callback
                // below, so a schema change must edit both.
                _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59639ce1f2fd2e24d75ee3a1f4ab6335')");
            }

            // Drops the ringtone table.
            @Override
            public final void b(C0.c_2 _db) {
                _db.o("DROP TABLE IF EXISTS `ringtone`");
                List<? extends j_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (j_2.b_2 _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public final void c(C0.c_2 _db) {
                List<? extends j_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (j_2.b_2 _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            // Keeps the opened database and hands it to the registered callbacks.
            @Override
            public final void d(C0.c_2 _db) {
                // Assigned first so the field already holds _db when k(_db) and the callbacks run.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.k(_db);
                List<? extends j_2.b_2> _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (j_2.b_2 _callback : _callbacks) {
                        _callback.a(_db);
                    }
                }
            }

            @Override
            public final void e(C0.c_2 _db) {
                z0.b_2.a(_db);
            }

            // Compares the expected ringtone table with the one found in the database.
            @Override
            public final k_2.b_2 f(C0.c_2 _db) {
                // Capacity 10 matches the ten columns put below. id is the only column given 1 as
                // the fourth argument, matching it being the only PRIMARY KEY in the CREATE
                // statement.
                final HashMap<String, z0.c_2.a_2> _columns = new HashMap<String, z0.c_2.a_2>(10);
                _columns.put("id", new z0.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columns.put("rid", new z0.c_2.a_2("rid", "TEXT", true, 0, null, 1));
                _columns.put("title", new z0.c_2.a_2("title", "TEXT", true, 0, null, 1));
                _columns.put("title_kana", new z0.c_2.a_2("title_kana", "TEXT", false, 0, null, 1));
                _columns.put("artist", new z0.c_2.a_2("artist", "TEXT", true, 0, null, 1));
                _columns.put("artist_kana", new z0.c_2.a_2("artist_kana", "TEXT", false, 0, null, 1));
                _columns.put("tieup", new z0.c_2.a_2("tieup", "TEXT", false, 0, null, 1));
                _columns.put("content_uri", new z0.c_2.a_2("content_uri", "TEXT", true, 0, null, 1));
                _columns.put("created_at", new z0.c_2.a_2("created_at", "TEXT", true, 0, null, 1));
                _columns.put("updated_at", new z0.c_2.a_2("updated_at", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeys = new HashSet<>(0);
                final HashSet _indices = new HashSet<>(0);
                final z0.c_2 _infoRingtone = new z0.c_2("ringtone", _columns, _foreignKeys, _indices);
                final z0.c_2 _existingRingtone = z0.c_2.a(_db, "ringtone");
                // On any difference the result carries false and a message holding both table
                // descriptions. Only an exact match yields (null, true).
                if (!_infoRingtone.equals(_existingRingtone)) {
                    return new k_2.b_2("ringtone(jp.lorvevel.ringtone.google.model.Ringtone).\n"
                            + " Expected:\n" + _infoRingtone + "\n"
                            + " Found:\n" + _existingRingtone, false);
                }
                return new k_2.b_2(null, true);
            }
        }, "59639ce1f2fd2e24d75ee3a1f4ab6335", "3fe0ad3cd7424420540e51f1e25d09c3");
        final Context context = config.a;
        final B0.c_2.b_2 _sqliteConfig = new B0.c_2.b_2(context, config.b, _openCallback, false, false);
        final B0.c_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List f(final LinkedHashMap autoMigrationSpecs) {
        // A new empty list is returned whatever map is passed in.
        final List _autoMigrations = new ArrayList<>();
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends E2.b_2>> h() {
        final HashSet<Class<? extends E2.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends E2.b_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // RingtoneDao is registered with an empty list.
        _typeConvertersMap.put(RingtoneDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final RingtoneDao ringtoneDao() {
        // Double-checked locking. The fast path skips the lock once the field is set, and the
        // second check inside the lock ensures only one RingtoneDao2 is ever created per database
        // instance.
        if (_ringtoneDao != null) {
            return _ringtoneDao;
        } else {
            synchronized (this) {
                if(_ringtoneDao == null) {
                    _ringtoneDao = new RingtoneDao2(this);
                }
                return _ringtoneDao;
            }
        }
    }
}

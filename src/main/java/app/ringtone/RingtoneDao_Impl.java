/*
 * Reads and writes Ringtone rows in the `ringtone` table through one RoomDatabase. The constructor
 * builds the insert, replace-on-conflict insert and update adapters, and two delete helpers. Each
 * write method runs one of them inside a transaction that commits only if the statement returns
 * without throwing. The lookups and the list read map cursor columns by name into Ringtone, and
 * getAllFlow hands that mapping to Room's invalidation tracker so it runs again after each change
 * to the table. Every method except getAllFlow calls assertNotMainThread before it reads or
 * writes.
 */
package app.ringtone;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DateConverter;

import app.download.Ringtone;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Data access for the `ringtone` table. Every reader maps the ten columns by name into the
 * Ringtone constructor in this order: id, rid, title, title_kana, artist, artist_kana, tieup,
 * content_uri, created_at, updated_at. Adding a column means changing the SQL, all three binders
 * and all four readers together.
 */
public final class RingtoneDao_Impl implements RingtoneDao {
    /**
     * Every method's queries and transactions go through this database, and getAllFlow also
     * registers with its invalidation tracker.
     */
    public final RoomDatabase database;

    /**
     * insert runs each single entity through this adapter.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * upsertAll passes its whole list through this adapter.
     */
    public final EntityInsertionAdapter upsertAdapter;

    /**
     * delete acquires this adapter's statement, binds the given Ringtone to it and releases it
     * inside one transaction.
     */
    public final RingtoneDeleteAdapter deleteAdapter;

    /**
     * update calls handle on this adapter and returns its count of changed rows.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * deleteByContentUri binds the URI at position 1 of this shared statement.
     */
    public final RingtoneDeleteByUriStatement deleteByUriStatement;

    public final DateConverter converter;

    /**
     * Only stores the database and builds the adapters. Room compiles each adapter's SQL when its
     * statement is first acquired, so constructing this class runs no SQL.
     */
    public RingtoneDao_Impl(final RoomDatabase database) {
        this.converter = new DateConverter();
        this.database = database;
        // Room calls createQuery to compile the statement and calls bind before each execution, so
        // the SQL placeholders and the bind positions must always match.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and any other id is written as given.
                // For example, id 0 becomes NULL and id 7 stays 7. OR ABORT makes a constraint
                // conflict fail the statement instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `ringtone` (`id`,`rid`,`title`,`title_kana`,`artist`,`artist_kana`,`tieup`,`content_uri`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement stmt, final Object o) {
                // Placeholder positions follow the column list above: 1 id, 2 rid, 3 title, 4
                // title_kana, 5 artist, 6 artist_kana, 7 tieup, 8 content_uri, 9 created_at, 10
                // updated_at. The seven text fields are null-checked. The two dates are converted
                // without a null check, so DateConverter decides what a null Date becomes.
                Ringtone entity = (Ringtone) o;
                // The id is bound even when it is 0, because the SQL decides whether it becomes
                // NULL, not this code.
                stmt.bindLong(1, entity.id);
                // Each text field goes through bindNull when it is null, because bindString needs
                // a non-null value.
                if (entity.rid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.rid);
                }
                if (entity.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.title);
                }
                if (entity.titleKana == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.titleKana);
                }
                if (entity.artist == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.artist);
                }
                if (entity.artistKana == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.artistKana);
                }
                if (entity.tieup == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.tieup);
                }
                if (entity.contentUri == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.contentUri);
                }
                stmt.bindString(9, DateConverter.toDbString(entity.createdAt));
                stmt.bindString(10, DateConverter.toDbString(entity.updatedAt));
            }
        };
        // A replaced row is deleted and a new one is inserted whole. A field left null in the
        // entity therefore ends up NULL instead of keeping the stored value.
        this.upsertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // This uses the same column list and the same id-0 rule as the insert. OR REPLACE
                // removes any row the new one conflicts with before inserting, so a clash is
                // overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `ringtone` (`id`,`rid`,`title`,`title_kana`,`artist`,`artist_kana`,`tieup`,`content_uri`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement stmt, final Object o) {
                // This binder must stay identical to the insert binder, because both statements
                // use the same ten placeholders in the same order.
                Ringtone entity = (Ringtone) o;
                stmt.bindLong(1, entity.id);
                if (entity.rid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.rid);
                }
                if (entity.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.title);
                }
                if (entity.titleKana == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.titleKana);
                }
                if (entity.artist == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.artist);
                }
                if (entity.artistKana == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.artistKana);
                }
                if (entity.tieup == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.tieup);
                }
                if (entity.contentUri == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.contentUri);
                }
                stmt.bindString(9, DateConverter.toDbString(entity.createdAt));
                stmt.bindString(10, DateConverter.toDbString(entity.updatedAt));
            }
        };
        this.deleteAdapter = new RingtoneDeleteAdapter(database);
        // Unlike the two inserts, the id is bound as given with no nullif. Updating an entity
        // whose id is 0 therefore touches only a row whose id is actually 0.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                // The eleventh placeholder is the WHERE key. Every column, id included, is
                // overwritten on the matching row. An id that matches no row changes nothing.
                return "UPDATE OR ABORT `ringtone` SET `id` = ?,`rid` = ?,`title` = ?,`title_kana` = ?,`artist` = ?,`artist_kana` = ?,`tieup` = ?,`content_uri` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            // Positions 1 to 10 use the insert binders' layout, so the SET list order must stay in
            // step with theirs.
            @Override
            public final void bind(final SupportSQLiteStatement stmt, final Object o) {
                Ringtone entity = (Ringtone) o;
                int _id = entity.id;
                stmt.bindLong(1, _id);
                if (entity.rid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.rid);
                }
                if (entity.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.title);
                }
                if (entity.titleKana == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.titleKana);
                }
                if (entity.artist == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.artist);
                }
                if (entity.artistKana == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.artistKana);
                }
                if (entity.tieup == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.tieup);
                }
                if (entity.contentUri == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.contentUri);
                }
                stmt.bindString(9, DateConverter.toDbString(entity.createdAt));
                stmt.bindString(10, DateConverter.toDbString(entity.updatedAt));
                // Position 11 reuses the id from position 1. A different value here would rewrite
                // the row's id to the value at position 1.
                stmt.bindLong(11, _id);
            }
        };
        this.deleteByUriStatement = new RingtoneDeleteByUriStatement(database);
    }

    @Override
    public void deleteByContentUri(final String contentUri) {
        // assertNotMainThread throws IllegalStateException on the main thread unless the database
        // was built to allow main-thread queries.
        this.database.assertNotMainThread();
        // The shared statement is acquired and bound before the transaction opens and released in
        // the outer finally. It goes back to its owner even when beginTransaction or the delete
        // throws.
        SupportSQLiteStatement stmt = this.deleteByUriStatement.acquire();
        stmt.bindString(1, contentUri);
        try {
            this.database.beginTransaction();
            try {
                // The affected-row count from executeUpdateDelete is discarded, so the caller
                // cannot tell whether any row matched.
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                // Without setTransactionSuccessful, endTransaction rolls the delete back, so a
                // throwing execute leaves the table unchanged.
                this.database.endTransaction();
            }
        } finally {
            // Release comes after endTransaction, so the statement is returned only once the
            // delete has been committed or rolled back.
            this.deleteByUriStatement.release(stmt);
        }
    }

    /**
     * Nothing is queried here. The returned LiveData runs the callable on Room's query executor
     * when it gets an active observer, then again after each committed write to `ringtone`, and
     * emits a new list each time.
     */
    @Override
    public LiveData<List<Ringtone>> getAllFlow() {
        // The 0 matches the query's placeholder count: this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `ringtone`", 0);
        // Only the `ringtone` table is watched, so writes to other tables never trigger a new run.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "ringtone" }, new Callable<List<Ringtone>>() {
            @Override
            public List<Ringtone> call() {
                // With maybeCopy false the cursor is read in place rather than copied. It must be
                // closed, which the finally below always does.
                Cursor _cursor = DBUtil.query(RingtoneDao_Impl.this.database, _statement, false);
                try {
                    // Indexes are looked up by name once per run, so the column order in the table
                    // does not matter. A missing column throws IllegalArgumentException before any
                    // row is mapped.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
                    int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                    int _cursorIndexOfArtistKana = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_kana");
                    int _cursorIndexOfTieup = CursorUtil.getColumnIndexOrThrow(_cursor, "tieup");
                    int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // getCount() only sizes the list. An empty table gives an empty list, never
                    // null. Row order is whatever SQLite returns, since the query has no ORDER BY.
                    List<Ringtone> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // stops after the last.
                    while (_cursor.moveToNext()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpRid = _cursor.isNull(_cursorIndexOfRid) ? null : _cursor.getString(_cursorIndexOfRid);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpTitleKana = _cursor.isNull(_cursorIndexOfTitleKana) ? null : _cursor.getString(_cursorIndexOfTitleKana);
                        String _tmpArtist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                        String _tmpArtistKana = _cursor.isNull(_cursorIndexOfArtistKana) ? null : _cursor.getString(_cursorIndexOfArtistKana);
                        String _tmpTieup = _cursor.isNull(_cursorIndexOfTieup) ? null : _cursor.getString(_cursorIndexOfTieup);
                        String _tmpContentUri = _cursor.isNull(_cursorIndexOfContentUri) ? null : _cursor.getString(_cursorIndexOfContentUri);
                        String _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                        // A NULL text column becomes a null field. A NULL date column reaches
                        // fromDbString as null.
                        _result.add(new Ringtone(_tmpId, _tmpRid, _tmpTitle, _tmpTitleKana, _tmpArtist, _tmpArtistKana, _tmpTieup, _tmpContentUri, DateConverter.fromDbString(_tmp), DateConverter.fromDbString(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt))));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every recomputation, so it is released only with the callable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the row ID that SQLite reports for the inserted row. Under OR ABORT a conflict
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back, so nothing is
     * written.
     */
    @Override
    public long insert(Ringtone ringtone) {
        long _result;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's shared statement, binds the entity,
            // executes it and releases the statement itself, so this method only manages the
            // transaction.
            _result = this.insertAdapter.insertAndReturnId(ringtone);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // Returned only after endTransaction, so the caller never gets an ID for a row that was
        // rolled back.
        return _result;
    }

    /**
     * Returns null when no row has this content_uri. When several rows do, LIMIT 1 returns exactly
     * one of them, and which one is not fixed because there is no ORDER BY.
     */
    @Override
    public Ringtone findByContentUri(String contentUri) {
        Ringtone _result;
        // A new query object is built per call. It is released with release() in the finally, after the
        // cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `ringtone` WHERE `content_uri` = ? LIMIT 1", 1);
        _statement.bindString(1, contentUri);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // Uses the same by-name mapping as getAllFlow, applied to at most one row.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
            int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            int _cursorIndexOfArtistKana = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_kana");
            int _cursorIndexOfTieup = CursorUtil.getColumnIndexOrThrow(_cursor, "tieup");
            int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            _result = null;
            // moveToFirst is false for an empty result, which leaves _result at the null set just
            // above.
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpRid = _cursor.isNull(_cursorIndexOfRid) ? null : _cursor.getString(_cursorIndexOfRid);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpTitleKana = _cursor.isNull(_cursorIndexOfTitleKana) ? null : _cursor.getString(_cursorIndexOfTitleKana);
                String _tmpArtist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                String _tmpArtistKana = _cursor.isNull(_cursorIndexOfArtistKana) ? null : _cursor.getString(_cursorIndexOfArtistKana);
                String _tmpTieup = _cursor.isNull(_cursorIndexOfTieup) ? null : _cursor.getString(_cursorIndexOfTieup);
                String _tmpContentUri = _cursor.isNull(_cursorIndexOfContentUri) ? null : _cursor.getString(_cursorIndexOfContentUri);
                String _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                Date _tmpCreatedAt = DateConverter.fromDbString(_tmp);
                Date _tmpUpdatedAt = DateConverter.fromDbString(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result = new Ringtone(_tmpId, _tmpRid, _tmpTitle, _tmpTitleKana, _tmpArtist, _tmpArtistKana, _tmpTieup, _tmpContentUri, _tmpCreatedAt, _tmpUpdatedAt);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * The same lookup, keyed on id. For example, findById(3) returns null when there is no row 3,
     * and returns a Ringtone with all ten columns mapped when there is one.
     */
    @Override
    public Ringtone findById(int id) {
        Ringtone _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `ringtone` WHERE `id` = ? LIMIT 1", 1);
        // bindLong takes the int id widened to a long, so every int value, negative ones included,
        // can be bound.
        _statement.bindLong(1, id);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
            int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
            int _cursorIndexOfArtistKana = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_kana");
            int _cursorIndexOfTieup = CursorUtil.getColumnIndexOrThrow(_cursor, "tieup");
            int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            _result = null;
            if (_cursor.moveToFirst()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpRid = _cursor.isNull(_cursorIndexOfRid) ? null : _cursor.getString(_cursorIndexOfRid);
                String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                String _tmpTitleKana = _cursor.isNull(_cursorIndexOfTitleKana) ? null : _cursor.getString(_cursorIndexOfTitleKana);
                String _tmpArtist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                String _tmpArtistKana = _cursor.isNull(_cursorIndexOfArtistKana) ? null : _cursor.getString(_cursorIndexOfArtistKana);
                String _tmpTieup = _cursor.isNull(_cursorIndexOfTieup) ? null : _cursor.getString(_cursorIndexOfTieup);
                String _tmpContentUri = _cursor.isNull(_cursorIndexOfContentUri) ? null : _cursor.getString(_cursorIndexOfContentUri);
                String _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                Date _tmpCreatedAt = DateConverter.fromDbString(_tmp);
                Date _tmpUpdatedAt = DateConverter.fromDbString(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt));
                _result = new Ringtone(_tmpId, _tmpRid, _tmpTitle, _tmpTitleKana, _tmpArtist, _tmpArtistKana, _tmpTieup, _tmpContentUri, _tmpCreatedAt, _tmpUpdatedAt);
            }
        } finally {
            _cursor.close();
            // The query object is released only after the cursor closes, and this also happens
            // when mapping throws.
            _statement.release();
        }
        return _result;
    }

    /**
     * The delete adapter does the binding and decides which fields of the Ringtone identify the
     * row. The count of removed rows is not returned.
     */
    @Override
    public void delete(Ringtone ringtone) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            RingtoneDeleteAdapter adapter = this.deleteAdapter;
            // The inner finally returns the statement to the adapter before the transaction ends,
            // even when bind or execute throws.
            SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, ringtone);
                stmt.executeUpdateDelete();
            } finally {
                adapter.release(stmt);
            }
            // Reached only if execute returned, so a failure leaves the transaction unmarked and
            // endTransaction rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the same query and mapping as getAllFlow, but once and inside a transaction. It returns
     * a new ArrayList on each call, and an empty table gives an empty list.
     */
    @Override
    public ArrayList<Ringtone> getAllList() {
        ArrayList<Ringtone> _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `ringtone`", 0);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The cursor is opened inside the transaction, so the whole read finishes before
            // endTransaction.
            Cursor _cursor = DBUtil.query(this.database, _statement, false);
            try {
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "rid");
                int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                int _cursorIndexOfTitleKana = CursorUtil.getColumnIndexOrThrow(_cursor, "title_kana");
                int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
                int _cursorIndexOfArtistKana = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_kana");
                int _cursorIndexOfTieup = CursorUtil.getColumnIndexOrThrow(_cursor, "tieup");
                int _cursorIndexOfContentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "content_uri");
                int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                _result = new ArrayList<>(_cursor.getCount());
                // Each row builds a new Ringtone. Text columns map NULL to null, and the two dates
                // go through DateConverter.fromDbString, as in getAllFlow.
                while (_cursor.moveToNext()) {
                    int _tmpId = _cursor.getInt(_cursorIndexOfId);
                    String _tmpRid = _cursor.isNull(_cursorIndexOfRid) ? null : _cursor.getString(_cursorIndexOfRid);
                    String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                    String _tmpTitleKana = _cursor.isNull(_cursorIndexOfTitleKana) ? null : _cursor.getString(_cursorIndexOfTitleKana);
                    String _tmpArtist = _cursor.isNull(_cursorIndexOfArtist) ? null : _cursor.getString(_cursorIndexOfArtist);
                    String _tmpArtistKana = _cursor.isNull(_cursorIndexOfArtistKana) ? null : _cursor.getString(_cursorIndexOfArtistKana);
                    String _tmpTieup = _cursor.isNull(_cursorIndexOfTieup) ? null : _cursor.getString(_cursorIndexOfTieup);
                    String _tmpContentUri = _cursor.isNull(_cursorIndexOfContentUri) ? null : _cursor.getString(_cursorIndexOfContentUri);
                    String _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
                    _result.add(new Ringtone(_tmpId, _tmpRid, _tmpTitle, _tmpTitleKana, _tmpArtist, _tmpArtistKana, _tmpTieup, _tmpContentUri, DateConverter.fromDbString(_tmp), DateConverter.fromDbString(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt))));
                }
                // Marked successful only after every row is mapped. If mapping throws,
                // endTransaction runs unmarked and rolls back, though the read itself changed
                // nothing.
                this.database.setTransactionSuccessful();
            } finally {
                // The cursor closes and then the query is released, both before the transaction
                // ends.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
        return _result;
    }

    /**
     * All elements go through one transaction, so if any insert throws, the elements inserted
     * before it are rolled back too. An empty list runs no insert and commits an empty
     * transaction.
     */
    @Override
    public void upsertAll(ArrayList<Ringtone> ringtones) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds and executes each element in list order on one reused statement.
            // Of two elements that conflict, the later one is the row left behind.
            this.upsertAdapter.insert(ringtones);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns how many rows matched the id, or 0 when none did. For example, updating an entity
     * with id 9 when there is no row 9 returns 0.
     */
    @Override
    public int update(Ringtone ringtone) {
        int _result;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handle acquires, binds, executes and releases the shared statement itself. A
            // conflict with another row under OR ABORT throws here, which skips the commit and
            // rolls back.
            _result = this.updateAdapter.handle(ringtone);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        // Read after endTransaction, so the count belongs to a committed update.
        return _result;
    }
}

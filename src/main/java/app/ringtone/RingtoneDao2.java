package app.ringtone;

import B0.f;

import converter.DateConverter;

import app.download.Ringtone;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import x0.d_2;
import x0.j_2;
import x0.l_2;
import x0.n_2;

/**
 * Data access for the `ringtone` table. Every reader maps the ten columns by name into the
 * Ringtone constructor in this order: id, rid, title, title_kana, artist, artist_kana, tieup,
 * content_uri, created_at, updated_at. Adding a column means changing the SQL, all three binders
 * and all four readers together.
 */
public final class RingtoneDao2 implements RingtoneDao {
    public final j_2 database;

    public final d_2 insertAdapter;

    public final d_2 upsertAdapter;

    public final RingtoneDeleteAdapter deleteAdapter;

    public final d_2 updateAdapter;

    public final RingtoneDeleteByUriStatement deleteByUriStatement;

    public final DateConverter converter;

    public RingtoneDao2(final j_2 database) {
        this.converter = new DateConverter();
        this.database = database;
        this.insertAdapter = new d_2(database, 1) {
            @Override
            public final String c() {
                // nullif(?, 0) turns an id of 0 into NULL, and any other id is written as given.
                // For example, id 0 becomes NULL and id 7 stays 7. OR ABORT makes a constraint
                // conflict fail the statement instead of overwriting the existing row.
                return "INSERT OR ABORT INTO `ringtone` (`id`,`rid`,`title`,`title_kana`,`artist`,`artist_kana`,`tieup`,`content_uri`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(final f stmt, final Object o) {
                // Placeholder positions follow the column list above: 1 id, 2 rid, 3 title, 4
                // title_kana, 5 artist, 6 artist_kana, 7 tieup, 8 content_uri, 9 created_at, 10
                // updated_at. The seven text fields are null-checked. The two dates are converted
                // without a null check, so DateConverter decides what a null Date becomes.
                Ringtone entity = (Ringtone) o;
                stmt.a0(1, entity.id);
                if (entity.rid == null) {
                    stmt.E(2);
                } else {
                    stmt.p0(entity.rid, 2);
                }
                if (entity.title == null) {
                    stmt.E(3);
                } else {
                    stmt.p0(entity.title, 3);
                }
                if (entity.titleKana == null) {
                    stmt.E(4);
                } else {
                    stmt.p0(entity.titleKana, 4);
                }
                if (entity.artist == null) {
                    stmt.E(5);
                } else {
                    stmt.p0(entity.artist, 5);
                }
                if (entity.artistKana == null) {
                    stmt.E(6);
                } else {
                    stmt.p0(entity.artistKana, 6);
                }
                if (entity.tieup == null) {
                    stmt.E(7);
                } else {
                    stmt.p0(entity.tieup, 7);
                }
                if (entity.contentUri == null) {
                    stmt.E(8);
                } else {
                    stmt.p0(entity.contentUri, 8);
                }
                stmt.p0(DateConverter.toDbString(entity.createdAt), 9);
                stmt.p0(DateConverter.toDbString(entity.updatedAt), 10);
            }
        };
        this.upsertAdapter = new d_2(database, 1) {
            @Override
            public final String c() {
                // This uses the same column list and the same id-0 rule as the insert. OR REPLACE
                // removes any row the new one conflicts with before inserting, so a clash is
                // overwritten rather than rejected.
                return "INSERT OR REPLACE INTO `ringtone` (`id`,`rid`,`title`,`title_kana`,`artist`,`artist_kana`,`tieup`,`content_uri`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(final f stmt, final Object o) {
                // This binder must stay identical to the insert binder, because both statements
                // use the same ten placeholders in the same order.
                Ringtone entity = (Ringtone) o;
                stmt.a0(1, entity.id);
                if (entity.rid == null) {
                    stmt.E(2);
                } else {
                    stmt.p0(entity.rid, 2);
                }
                if (entity.title == null) {
                    stmt.E(3);
                } else {
                    stmt.p0(entity.title, 3);
                }
                if (entity.titleKana == null) {
                    stmt.E(4);
                } else {
                    stmt.p0(entity.titleKana, 4);
                }
                if (entity.artist == null) {
                    stmt.E(5);
                } else {
                    stmt.p0(entity.artist, 5);
                }
                if (entity.artistKana == null) {
                    stmt.E(6);
                } else {
                    stmt.p0(entity.artistKana, 6);
                }
                if (entity.tieup == null) {
                    stmt.E(7);
                } else {
                    stmt.p0(entity.tieup, 7);
                }
                if (entity.contentUri == null) {
                    stmt.E(8);
                } else {
                    stmt.p0(entity.contentUri, 8);
                }
                stmt.p0(DateConverter.toDbString(entity.createdAt), 9);
                stmt.p0(DateConverter.toDbString(entity.updatedAt), 10);
            }
        };
        this.deleteAdapter = new RingtoneDeleteAdapter(database);
        this.updateAdapter = new d_2(database, 0) {
            @Override
            public final String c() {
                // The eleventh placeholder is the WHERE key. Every column, id included, is
                // overwritten on the matching row. An id that matches no row changes nothing.
                return "UPDATE OR ABORT `ringtone` SET `id` = ?,`rid` = ?,`title` = ?,`title_kana` = ?,`artist` = ?,`artist_kana` = ?,`tieup` = ?,`content_uri` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public final void e(final f stmt, final Object o) {
                Ringtone entity = (Ringtone) o;
                int _id = entity.id;
                stmt.a0(1, _id);
                if (entity.rid == null) {
                    stmt.E(2);
                } else {
                    stmt.p0(entity.rid, 2);
                }
                if (entity.title == null) {
                    stmt.E(3);
                } else {
                    stmt.p0(entity.title, 3);
                }
                if (entity.titleKana == null) {
                    stmt.E(4);
                } else {
                    stmt.p0(entity.titleKana, 4);
                }
                if (entity.artist == null) {
                    stmt.E(5);
                } else {
                    stmt.p0(entity.artist, 5);
                }
                if (entity.artistKana == null) {
                    stmt.E(6);
                } else {
                    stmt.p0(entity.artistKana, 6);
                }
                if (entity.tieup == null) {
                    stmt.E(7);
                } else {
                    stmt.p0(entity.tieup, 7);
                }
                if (entity.contentUri == null) {
                    stmt.E(8);
                } else {
                    stmt.p0(entity.contentUri, 8);
                }
                stmt.p0(DateConverter.toDbString(entity.createdAt), 9);
                stmt.p0(DateConverter.toDbString(entity.updatedAt), 10);
                // Position 11 reuses the id from position 1. A different value here would rewrite
                // the row's id to the value at position 1.
                stmt.a0(11, _id);
            }
        };
        this.deleteByUriStatement = new RingtoneDeleteByUriStatement(database);
    }

    @Override
    public void deleteByContentUri(final String str) {
        this.database.b();
        f stmt = this.deleteByUriStatement.a();
        stmt.p0(str, 1);
        try {
            this.database.c();
            try {
                stmt.y();
                this.database.n();
            } finally {
                this.database.j();
            }
        } finally {
            this.deleteByUriStatement.d(stmt);
        }
    }

    @Override
    public n_2 getAllFlow() {
        // The 0 matches the query's placeholder count: this query has none.
        final l_2 _statement = l_2.e("SELECT * FROM `ringtone`", 0);
        return this.database.e.b(new String[] { "ringtone" }, new Callable<List<Ringtone>>() {
            @Override
            public List<Ringtone> call() {
                Cursor _cursor = z0.b_2.b(RingtoneDao2.this.database, _statement, false);
                try {
                    int _cursorIndexOfId = z0.a_2.b(_cursor, "id");
                    int _cursorIndexOfRid = z0.a_2.b(_cursor, "rid");
                    int _cursorIndexOfTitle = z0.a_2.b(_cursor, "title");
                    int _cursorIndexOfTitleKana = z0.a_2.b(_cursor, "title_kana");
                    int _cursorIndexOfArtist = z0.a_2.b(_cursor, "artist");
                    int _cursorIndexOfArtistKana = z0.a_2.b(_cursor, "artist_kana");
                    int _cursorIndexOfTieup = z0.a_2.b(_cursor, "tieup");
                    int _cursorIndexOfContentUri = z0.a_2.b(_cursor, "content_uri");
                    int _cursorIndexOfCreatedAt = z0.a_2.b(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = z0.a_2.b(_cursor, "updated_at");
                    // getCount() only sizes the list. An empty table gives an empty list, never
                    // null. Row order is whatever SQLite returns, since the query has no ORDER BY.
                    List<Ringtone> _result = new ArrayList<>(_cursor.getCount());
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
                _statement.j();
            }
        });
    }

    @Override
    public long insert(Ringtone ringtone) {
        long _result;
        this.database.b();
        this.database.c();
        try {
            d_2 adapter = this.insertAdapter;
            f stmt = adapter.a();
            try {
                adapter.e(stmt, ringtone);
                _result = stmt.v0();
            } finally {
                adapter.d(stmt);
            }
            this.database.n();
        } finally {
            this.database.j();
        }
        return _result;
    }

    @Override
    public Ringtone findByContentUri(String str) {
        Ringtone _result;
        // A new query object is built per call. It is released with j() in the finally, after the
        // cursor is closed.
        l_2 _statement = l_2.e("SELECT * FROM `ringtone` WHERE `content_uri` = ? LIMIT 1", 1);
        _statement.p0(str, 1);
        this.database.b();
        Cursor _cursor = z0.b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfId = z0.a_2.b(_cursor, "id");
            int _cursorIndexOfRid = z0.a_2.b(_cursor, "rid");
            int _cursorIndexOfTitle = z0.a_2.b(_cursor, "title");
            int _cursorIndexOfTitleKana = z0.a_2.b(_cursor, "title_kana");
            int _cursorIndexOfArtist = z0.a_2.b(_cursor, "artist");
            int _cursorIndexOfArtistKana = z0.a_2.b(_cursor, "artist_kana");
            int _cursorIndexOfTieup = z0.a_2.b(_cursor, "tieup");
            int _cursorIndexOfContentUri = z0.a_2.b(_cursor, "content_uri");
            int _cursorIndexOfCreatedAt = z0.a_2.b(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = z0.a_2.b(_cursor, "updated_at");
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
            _statement.j();
        }
        return _result;
    }

    @Override
    public Ringtone findById(int i) {
        Ringtone _result;
        l_2 _statement = l_2.e("SELECT * FROM `ringtone` WHERE `id` = ? LIMIT 1", 1);
        _statement.a0(1, i);
        this.database.b();
        Cursor _cursor = z0.b_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfId = z0.a_2.b(_cursor, "id");
            int _cursorIndexOfRid = z0.a_2.b(_cursor, "rid");
            int _cursorIndexOfTitle = z0.a_2.b(_cursor, "title");
            int _cursorIndexOfTitleKana = z0.a_2.b(_cursor, "title_kana");
            int _cursorIndexOfArtist = z0.a_2.b(_cursor, "artist");
            int _cursorIndexOfArtistKana = z0.a_2.b(_cursor, "artist_kana");
            int _cursorIndexOfTieup = z0.a_2.b(_cursor, "tieup");
            int _cursorIndexOfContentUri = z0.a_2.b(_cursor, "content_uri");
            int _cursorIndexOfCreatedAt = z0.a_2.b(_cursor, "created_at");
            int _cursorIndexOfUpdatedAt = z0.a_2.b(_cursor, "updated_at");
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
            _statement.j();
        }
        return _result;
    }

    @Override
    public void delete(Ringtone ringtone) {
        this.database.b();
        this.database.c();
        try {
            RingtoneDeleteAdapter adapter = this.deleteAdapter;
            f stmt = adapter.a();
            try {
                adapter.e(stmt, ringtone);
                stmt.y();
            } finally {
                adapter.d(stmt);
            }
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public ArrayList<Ringtone> getAllList() {
        ArrayList<Ringtone> _result;
        l_2 _statement = l_2.e("SELECT * FROM `ringtone`", 0);
        this.database.b();
        this.database.c();
        try {
            Cursor _cursor = z0.b_2.b(this.database, _statement, false);
            try {
                int _cursorIndexOfId = z0.a_2.b(_cursor, "id");
                int _cursorIndexOfRid = z0.a_2.b(_cursor, "rid");
                int _cursorIndexOfTitle = z0.a_2.b(_cursor, "title");
                int _cursorIndexOfTitleKana = z0.a_2.b(_cursor, "title_kana");
                int _cursorIndexOfArtist = z0.a_2.b(_cursor, "artist");
                int _cursorIndexOfArtistKana = z0.a_2.b(_cursor, "artist_kana");
                int _cursorIndexOfTieup = z0.a_2.b(_cursor, "tieup");
                int _cursorIndexOfContentUri = z0.a_2.b(_cursor, "content_uri");
                int _cursorIndexOfCreatedAt = z0.a_2.b(_cursor, "created_at");
                int _cursorIndexOfUpdatedAt = z0.a_2.b(_cursor, "updated_at");
                _result = new ArrayList<>(_cursor.getCount());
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
                this.database.n();
            } finally {
                _cursor.close();
                _statement.j();
            }
        } finally {
            this.database.j();
        }
        return _result;
    }

    @Override
    public void upsertAll(ArrayList<Ringtone> arrayList) {
        this.database.b();
        this.database.c();
        try {
            d_2 adapter = this.upsertAdapter;
            f stmt = adapter.a();
            try {
                for (Ringtone ringtone : arrayList) {
                    adapter.e(stmt, ringtone);
                    stmt.v0();
                }
            } finally {
                adapter.d(stmt);
            }
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public int update(Ringtone ringtone) {
        int _result;
        this.database.b();
        this.database.c();
        try {
            d_2 adapter = this.updateAdapter;
            f stmt = adapter.a();
            try {
                adapter.e(stmt, ringtone);
                _result = stmt.y();
            } finally {
                adapter.d(stmt);
            }
            this.database.n();
        } finally {
            this.database.j();
        }
        return _result;
    }
}

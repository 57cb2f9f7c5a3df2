package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import file.FavoriteFile;

import t2.v_2;
import t2.x_2;

import x2.f_2;

public final class FavoriteDaoImpl implements FavoriteDao {

    public final v_2 db;

    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteAdapter deleteAdapter;

    public FavoriteDaoImpl(v_2 database) {
        db = database;
        this.insertAdapter = new FavoriteInsertAdapter(database);
        this.deleteAdapter = new FavoriteDeleteAdapter(database);
    }

    @Override
    public void delete(final FavoriteFile favorite) {
        // The delete runs between c() and i(). l() is reached only if binding and executing did
        // not throw, and i() runs on every path.
        v_2 database = db;
        database.b();
        database.c();
        try {
            FavoriteDeleteAdapter favoriteDeleteAdapter = deleteAdapter;
            f_2 statement = favoriteDeleteAdapter.a();
            try {
                favoriteDeleteAdapter.d(statement, favorite);
                statement.w();
            } finally {
                // The statement is handed back to the adapter even when binding or executing
                // throws.
                favoriteDeleteAdapter.c(statement);
            }
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public ArrayList<String> getPaths() {
        // Only path is selected, so column 0 is the path. The newest time comes first.
        x_2 roomQuery = x_2.f(0, "SELECT path FROM favorite ORDER BY time DESC");
        v_2 database = db;
        database.b();
        Cursor query = database.k(roomQuery);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A null path is kept as a null entry rather than skipped. An empty table gives an
                // empty list.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed on every path, including when reading a row throws.
            query.close();
            roomQuery.g();
        }
    }

    @Override
    public void insert(final FavoriteFile favorite) {
        v_2 database = db;
        database.b();
        database.c();
        try {
            // Insert follows the same c(), l(), i() pattern as delete, so l() is skipped if the
            // insert throws.
            this.insertAdapter.e(favorite);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public ArrayList<FavoriteFile> getAll() {
        final x_2 roomQuery = x_2.f(0, "SELECT * FROM favorite ORDER BY time DESC");
        final v_2 database = db;
        database.b();
        final Cursor query = database.k(roomQuery);
        try {
            // SELECT * leaves the column order to the table, so path and time are not read at
            // fixed positions.
            final int roomSQLiteQuery = v2.b_2.a(query, "path");
            final int roomSQLiteQuery2 = v2.b_2.a(query, "time");
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The FavoriteFile constructor takes time first and path second, which is the
                // reverse of the column names above.
                list.add(new FavoriteFile(query.getLong(roomSQLiteQuery2), query.isNull(roomSQLiteQuery) ? null : query.getString(roomSQLiteQuery)));
            }
            return list;
        } finally {
            query.close();
            roomQuery.g();
        }
    }
}

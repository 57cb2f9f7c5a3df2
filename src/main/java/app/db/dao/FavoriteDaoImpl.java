/*
 * Reads and writes the favorite table through the shared RoomDatabase held in db. The two reads
 * run a fixed SQL query, walk the cursor into a new list ordered newest time first, and close the
 * cursor and release the query in finally. The two writes wrap an adapter call in a transaction;
 * insertAdapter and deleteAdapter are built once in the constructor from the same database and
 * reused. Every method calls assertNotMainThread before any database work, so callers must run
 * them off the main thread.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import file.FavoriteFile;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDaoImpl implements FavoriteDao {

    public final RoomDatabase db;

    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteAdapter deleteAdapter;

    public FavoriteDaoImpl(RoomDatabase database) {
        db = database;
        this.insertAdapter = new FavoriteInsertAdapter(database);
        this.deleteAdapter = new FavoriteDeleteAdapter(database);
    }

    @Override
    public void delete(final FavoriteFile favorite) {
        // The delete runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
        // is reached only if binding and executing did not throw, and endTransaction() runs on every path.
        RoomDatabase database = db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            FavoriteDeleteAdapter favoriteDeleteAdapter = deleteAdapter;
            // acquire hands out a compiled statement that release returns in the inner finally,
            // even when bind or executeUpdateDelete throws.
            SupportSQLiteStatement statement = favoriteDeleteAdapter.acquire();
            try {
                favoriteDeleteAdapter.bind(statement, favorite);
                statement.executeUpdateDelete();
            } finally {
                favoriteDeleteAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<String> getPaths() {
        // The 0 is the number of bound arguments; this query has none.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT path FROM favorite ORDER BY time DESC", 0);
        RoomDatabase database = db;
        database.assertNotMainThread();
        Cursor query = database.query(roomQuery);
        try {
            // getCount sizes the list up front; an empty table gives an empty list, not null.
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is path, the only selected column; a NULL path is kept as a null entry.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public void insert(final FavoriteFile favorite) {
        RoomDatabase database = db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Insert follows the same begin, success, end pattern as delete, so setTransactionSuccessful() is skipped if the
            // insert throws.
            this.insertAdapter.insert(favorite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ArrayList<FavoriteFile> getAll() {
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY time DESC", 0);
        final RoomDatabase database = db;
        database.assertNotMainThread();
        final Cursor query = database.query(roomQuery);
        try {
            // Indices are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int roomSQLiteQuery = CursorUtil.getColumnIndexOrThrow(query, "path");
            final int roomSQLiteQuery2 = CursorUtil.getColumnIndexOrThrow(query, "time");
            final ArrayList list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The constructor takes time first and path second, the reverse of the order of
                // the lookups above.
                list.add(new FavoriteFile(query.getLong(roomSQLiteQuery2), query.isNull(roomSQLiteQuery) ? null : query.getString(roomSQLiteQuery)));
            }
            return list;
        } finally {
            query.close();
            roomQuery.release();
        }
    }
}

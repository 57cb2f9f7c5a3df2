/*
 * Reads and writes the recent table through the RoomDatabase in db, in the same way as the
 * favorite DAO but without a full-row query. getPaths returns paths newest time first and frees
 * its cursor and query in finally; insert and delete run their adapter inside a transaction.
 * Adapters are created once in the constructor and reused, and each method asserts it is off the
 * main thread first.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import file.RecentFile;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentDaoImpl implements RecentDao {

    public final RoomDatabase db;

    public final RecentInsertAdapter insertAdapter;
    public final RecentDeleteAdapter deleteAdapter;

    public RecentDaoImpl(RoomDatabase database) {
        db = database;
        this.insertAdapter = new RecentInsertAdapter(database);
        this.deleteAdapter = new RecentDeleteAdapter(database);
    }

    @Override
    public ArrayList<String> getPaths() {
        // No bound arguments, hence 0.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT path FROM recent ORDER BY time DESC", 0);
        RoomDatabase database = db;
        database.assertNotMainThread();
        Cursor query = database.query(roomQuery);
        try {
            // The list is presized from getCount; an empty table yields an empty list.
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is path; NULL values stay as null entries.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public void delete(final RecentFile recent) {
        // setTransactionSuccessful() runs only after the delete statement executed without throwing. endTransaction() runs in every
        // case.
        RoomDatabase database = db;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            RecentDeleteAdapter recentDeleteAdapter = deleteAdapter;
            // The statement goes back to the adapter in the inner finally, even if binding or
            // execution throws, before the transaction ends.
            SupportSQLiteStatement statement = recentDeleteAdapter.acquire();
            try {
                recentDeleteAdapter.bind(statement, recent);
                statement.executeUpdateDelete();
            } finally {
                recentDeleteAdapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(final RecentFile recent) {
        RoomDatabase db = this.db;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful() is skipped and endTransaction() still runs.
            insertAdapter.insert(recent);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }
}

package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import file.RecentFile;

import t2.v_2;
import t2.x_2;

import x2.f_2;

public final class RecentDaoImpl implements RecentDao {

    public final v_2 db;

    public final RecentInsertAdapter insertAdapter;
    public final RecentDeleteAdapter deleteAdapter;

    public RecentDaoImpl(v_2 database) {
        db = database;
        this.insertAdapter = new RecentInsertAdapter(database);
        this.deleteAdapter = new RecentDeleteAdapter(database);
    }

    @Override
    public ArrayList<String> getPaths() {
        // Only path is selected, so column 0 is the path. The newest time comes first.
        x_2 roomQuery = x_2.f(0, "SELECT path FROM recent ORDER BY time DESC");
        v_2 database = db;
        database.b();
        Cursor query = database.k(roomQuery);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // A null path is kept as a null entry. An empty table yields an empty list.
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed even if reading throws.
            query.close();
            roomQuery.g();
        }
    }

    @Override
    public void delete(final RecentFile recent) {
        // l() runs only after the delete statement executed without throwing. i() runs in every
        // case.
        v_2 database = db;
        database.b();
        database.c();
        try {
            RecentDeleteAdapter recentDeleteAdapter = deleteAdapter;
            f_2 statement = recentDeleteAdapter.a();
            try {
                recentDeleteAdapter.d(statement, recent);
                statement.w();
            } finally {
                // The statement is returned to the adapter whether or not execution succeeded.
                recentDeleteAdapter.c(statement);
            }
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public void insert(final RecentFile recent) {
        v_2 db = this.db;
        db.b();
        db.c();
        try {
            // If insert throws, l() is skipped and i() still runs.
            insertAdapter.e(recent);
            db.l();
        } finally {
            db.i();
        }

    }
}

/*
 * Holds the insert query and binding used by RecentDaoImpl.insert.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import file.RecentFile;

public final class RecentInsertAdapter extends EntityInsertionAdapter {

    public RecentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // On a unique-constraint conflict OR REPLACE removes the old row and inserts this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws ClassCastException for other types; bindings follow the column list,
        // path at 1 and time at 2.
        RecentFile recent = (RecentFile) obj;
        String str = recent.path;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, recent.time);
    }
}

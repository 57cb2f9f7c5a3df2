/*
 * Holds the delete-by-path query and binding used by RecentDaoImpl.delete.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import file.RecentFile;

public final class RecentDeleteAdapter extends EntityDeletionOrUpdateAdapter<RecentFile> {
    @Override
    public final void bind(SupportSQLiteStatement statement, RecentFile recent) {
        RecentFile recent2 = recent;
        // The path fills the one ? placeholder; a null path binds NULL, which `path = ?` never
        // matches, so no row is removed.
        if (recent2.path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, recent2.path);
        }
    }

    public RecentDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `recent` WHERE `path` = ?";
    }
}

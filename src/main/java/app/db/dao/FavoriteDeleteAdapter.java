/*
 * Supplies the SQL and parameter binding that FavoriteDaoImpl.delete uses to remove a favorite row
 * by its path.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import file.FavoriteFile;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter<FavoriteFile> {
    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteFile favorite) {
        FavoriteFile favorite2 = favorite;
        // Parameter 1 is the single ? in the query; a null path binds NULL, and since `path =
        // NULL` matches no row in SQL, nothing is deleted then.
        if (favorite2.path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, favorite2.path);
        }
    }

    public FavoriteDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `favorite` WHERE `path` = ?";
    }
}

/*
 * Supplies the SQL and binding that FavoriteDaoImpl.insert uses to write one favorite row.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import file.FavoriteFile;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter {

    public FavoriteInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that breaks a unique constraint replace the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Any object other than a FavoriteFile throws ClassCastException here; path binds to 1 and
        // time to 2, matching the column list.
        FavoriteFile favorite = (FavoriteFile) obj;
        String str = favorite.path;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindLong(2, favorite.time);
    }
}

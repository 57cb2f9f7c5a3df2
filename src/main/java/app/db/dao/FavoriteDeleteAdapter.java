package app.db.dao;

import t2.g_2;
import t2.v_2;

import x2.f_2;

import file.FavoriteFile;

public final class FavoriteDeleteAdapter extends g_2<FavoriteFile> {
    @Override
    public final void d(f_2 statement, FavoriteFile favorite) {
        FavoriteFile favorite2 = favorite;
        // With a null path the condition is path = NULL, which is never true in SQL, so no row is
        // deleted.
        if (favorite2.path == null) {
            statement.u0(1);
        } else {
            statement.t(1, favorite2.path);
        }
    }

    public FavoriteDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Every row whose path equals the bound value is removed.
        return "DELETE FROM `favorite` WHERE `path` = ?";
    }
}

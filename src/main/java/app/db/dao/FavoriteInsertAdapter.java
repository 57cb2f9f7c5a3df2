package app.db.dao;

import t2.h;
import t2.v_2;

import x2.f_2;

import file.FavoriteFile;

public final class FavoriteInsertAdapter extends h {

    public FavoriteInsertAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // The column list puts path first and time second, so placeholder 1 is path and
        // placeholder 2 is time. OR REPLACE overwrites a row with a conflicting key instead of
        // failing.
        return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        FavoriteFile favorite = (FavoriteFile) obj;
        String str = favorite.path;
        // A null path is bound as SQL NULL rather than as a string.
        if (str == null) {
            statement.u0(1);
        } else {
            statement.t(1, str);
        }
        statement.E(favorite.time, 2);
    }
}

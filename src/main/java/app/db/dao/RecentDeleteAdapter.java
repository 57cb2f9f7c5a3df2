package app.db.dao;

import t2.g_2;
import t2.v_2;

import x2.f_2;

import file.RecentFile;

public final class RecentDeleteAdapter extends g_2<RecentFile> {
    @Override
    public final void d(f_2 statement, RecentFile recent) {
        RecentFile recent2 = recent;
        // Binding NULL here makes path = NULL, which matches no row, so nothing is deleted.
        if (recent2.path == null) {
            statement.u0(1);
        } else {
            statement.t(1, recent2.path);
        }
    }

    public RecentDeleteAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Removes every recent row whose path equals the bound value.
        return "DELETE FROM `recent` WHERE `path` = ?";
    }
}

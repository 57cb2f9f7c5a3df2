package app.db.dao;

import t2.h;
import t2.v_2;

import x2.f_2;

import file.RecentFile;

public final class RecentInsertAdapter extends h {

    public RecentInsertAdapter(v_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Placeholder 1 is path and placeholder 2 is time, following the column list. A
        // conflicting row is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `recent` (`path`,`time`) VALUES (?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        RecentFile recent = (RecentFile) obj;
        String str = recent.path;
        // A null path is stored as SQL NULL.
        if (str == null) {
            statement.u0(1);
        } else {
            statement.t(1, str);
        }
        statement.E(recent.time, 2);
    }
}

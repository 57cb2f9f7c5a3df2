package com.torvozo.data.data;

import androidx.room.RoomDatabase;

import app.db.dao.FavoriteDao;
import app.db.dao.RecentDao;

/**
 * The app's Room database p28.db: favourite and recent documents, each a (path, time) row.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();
}

/*
 * Builds the Room database behind AppDatabase. It supplies the SQLite open helper that creates or
 * drops the `favorite` and `recent` tables, the invalidation tracker over those two tables, and
 * lazily built DAOs that share this database instance. Room calls createOpenHelper and
 * createInvalidationTracker itself. onOpen must run before any query, so that mDatabase is set and
 * the tracker is started.
 */
package com.torvozo.data.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.db.dao.FavoriteDao;
import app.db.dao.FavoriteDaoImpl;
import app.db.dao.RecentDao;
import app.db.dao.RecentDaoImpl;

/**
 * The implementation Room finds by name for AppDatabase (what Room's processor writes): creates
 * the tables favorite(path, time) and recent(path, time) and hands out the DAOs.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO is built at most once per database instance. The field is volatile so that the
     * check outside the lock in favoriteDao or recentDao sees a fully constructed object.
     */
    private volatile FavoriteDao _favoriteDao;
    private volatile RecentDao _recentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate declares schema version 1 and passes "p28" as both identity hashes. It
        // defines no migrations.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // `path` is the primary key, so each table holds at most one row per path. A
                // second insert of the same path conflicts unless the DAO picks a conflict
                // strategy.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `favorite`");
                db.execSQL("DROP TABLE IF EXISTS `recent`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is stored before the tracker starts, so change tracking
                // begins on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "p28", "p28");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only these two tables, with no shadow tables and no views, so
        // queries on either table can be notified of changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "favorite", "recent");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so the tables are emptied together or not at
            // all. endTransaction in finally rolls back if either delete throws.
            beginTransaction();
            db.execSQL("DELETE FROM `favorite`");
            db.execSQL("DELETE FROM `recent`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
        result.put(RecentDao.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Double-checked locking: once the DAO exists, it is returned without taking the lock.
        // Inside the lock the null check is repeated, so two racing callers still get the same
        // instance.
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDaoImpl(this);
            }
            return _favoriteDao;
        }
    }

    @Override
    public RecentDao recentDao() {
        if (_recentDao != null) {
            return _recentDao;
        }
        synchronized (this) {
            if (_recentDao == null) {
                _recentDao = new RecentDaoImpl(this);
            }
            return _recentDao;
        }
    }
}

/*
 * Room database class for the game, friend and city tables at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper whose delegate creates and drops the tables and passes create and open
 * events to the registered callbacks. onOpen also stores the database and starts the invalidation
 * tracker, which watches the same three tables. The DAOs are built lazily, one per database
 * instance, and clearAllTables empties all three tables in one transaction.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * The JWDatabase implementation that Room.databaseBuilder loads by name: the open helper with the
 * three tables (columns as the *_Dao_Impl classes write them) and the DAO getters.
 */
public class JWDatabase_Impl extends JWDatabase {
    /**
     * volatile, so the double-checked getters below hand other threads a fully built DAO.
     */
    public volatile GameDao _gameDao;
    public volatile FriendDao _friendDao;
    public volatile CityDao _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. The last argument is the identity string that RoomOpenHelper
        // stores in the database and compares on each open, failing when the two differ.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns must match the entities. In every table id is an autoincrement integer
                // key, so an entity with id 0 gets a new id on insert.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`name` TEXT, `pinyin` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extendId` TEXT, `interType` INTEGER NOT NULL, `interUrl` TEXT, `gameType` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `friend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `friendId` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`name` TEXT, `pinyin` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `province` TEXT, `cityName` TEXT, `code` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `game`");
                _db.execSQL("DROP TABLE IF EXISTS `friend`");
                _db.execSQL("DROP TABLE IF EXISTS `city`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the callbacks run, so they and the rest of RoomDatabase see the
                // open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(_db);
                    }
                }
            }

            /**
             * Version 1 has no migrations to validate.
             */
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
            }
        }, "jwdatabase-v1-game-friend-city");
        // The file name comes from the configuration; with the standard helper a null name gives
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the same three tables, so observers of any of them are told about writes.
        return new InvalidationTracker(this, "game", "friend", "city");
    }

    @Override
    public void clearAllTables() {
        // If any delete throws, endTransaction still runs and, without setTransactionSuccessful,
        // rolls back all three deletes.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `game`");
            _db.execSQL("DELETE FROM `friend`");
            _db.execSQL("DELETE FROM `city`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public GameDao getGameDao() {
        // The unlocked read is the fast path; the second read under the lock stops two threads
        // from each building a GameDao_Impl.
        if (_gameDao == null) {
            synchronized (this) {
                if (_gameDao == null) {
                    _gameDao = new GameDao_Impl(this);
                }
            }
        }
        return _gameDao;
    }

    @Override
    public FriendDao getFriendDao() {
        // Same pattern as getGameDao.
        if (_friendDao == null) {
            synchronized (this) {
                if (_friendDao == null) {
                    _friendDao = new FriendDao_Impl(this);
                }
            }
        }
        return _friendDao;
    }

    @Override
    public CityDao getCityDao() {
        // Same pattern as getGameDao.
        if (_cityDao == null) {
            synchronized (this) {
                if (_cityDao == null) {
                    _cityDao = new CityDao_Impl(this);
                }
            }
        }
        return _cityDao;
    }
}

/*
 * Defines the database holding the game, friend and city tables, exposes one DAO per table, and
 * keeps a shared instance built on first use.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.ui.searchcity.City;

@Database(entities = {GameModel.class, FriendModel.class, City.class}, version = 1, exportSchema = false)
public abstract class JWDatabase extends RoomDatabase {

    public abstract GameDao getGameDao();
    public abstract FriendDao getFriendDao();
    public abstract CityDao getCityDao();


    public static volatile JWDatabase instance;
    /**
     * 创建数据库
     */
    public static JWDatabase create(Context context) {
        // allowMainThreadQueries lets DAO calls run on the UI thread. Each call to create builds a
        // separate database object.
        return Room.databaseBuilder(context, JWDatabase.class, "JWDatabase.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized JWDatabase getInstance(Context context) {
        if (instance == null) {
            // Only the first caller builds it, using the application context so that a passed
            // Activity is not retained.
            instance = create(context.getApplicationContext());
        }
        return instance;
    }



}

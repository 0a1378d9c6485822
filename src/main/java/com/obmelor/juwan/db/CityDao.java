/*
 * Declares the city table's reads and bulk insert: a full scan, a LIKE match whose pattern the
 * caller supplies with any wildcards, and an insert that skips rows that would break a constraint.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.obmelor.juwan.ui.searchcity.City;

import java.util.List;

@Dao
public interface CityDao {
    /**
     * 查询 所有的 城市 名
     */
    @Query("SELECT * FROM city")
    List<City> getAllCities();

    /**
     * 查询 城市名
     */
    @Query("SELECT * FROM city WHERE cityName LIKE  :cityName")
    List<City> findByCityName(String cityName);

    /**
     * 插入城市
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertCities(List<City> cities);

}

/*
 * Room entity for the city table that also carries the name and pinyin fields it inherits from
 * SortModel, so one object can be stored, sorted by pinyin and shown in lists. The constructor
 * writes the given name into both the inherited name field and the cityName column.
 */
package com.obmelor.juwan.ui.searchcity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.obmelor.juwan.data.model.SortModel;

import java.io.Serializable;

/**
 * 城市实体类
 */
@Entity(tableName = "city")
public class City extends SortModel implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "cityName")
    public String CityName;
    public String province;
    public String code;

    public City(String name, String province, String pinyin, String code) {
        this.name = name;
        this.CityName = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Writes both fields so the stored cityName column and the inherited name never drift apart.
     */
    @Override
    public void setName(String name) {
        this.CityName = name;
        this.name = name;
    }

    @Override
    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}

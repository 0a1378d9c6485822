/*
 * Runs the city table's SQL against one RoomDatabase. The constructor builds a single insertion
 * adapter that binds City fields into a prepared INSERT OR IGNORE, and insertCities drives it
 * inside a transaction. Both reads follow one pattern: acquire a pooled query, bind arguments,
 * open a cursor, resolve column indexes, copy each row into a City, then close the cursor and
 * release the query in finally.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.obmelor.juwan.ui.searchcity.City;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CityDao_Impl implements CityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfCity;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a City still holding the default 0 gets an id
        // picked by the database, while an id of 7 is stored as 7. OR IGNORE skips, without error,
        // a row that would break a constraint.
        return "INSERT OR IGNORE INTO `city`(`name`,`pinyin`,`id`,`province`,`cityName`,`code`) VALUES (?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, City value) {
        // Placeholders count from 1 in the column order of the INSERT, so name is 1 and code is 6.
        // Each nullable field binds NULL explicitly when it is null.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.pinyin == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pinyin);
        }
        stmt.bindLong(3, value.id);
        if (value.province == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.province);
        }
        if (value.CityName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.CityName);
        }
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
      }
    };
  }

  @Override
  public void insertCities(List<City> cities) {
    // If any insert throws, endTransaction runs without setTransactionSuccessful and the whole
    // batch rolls back, so a list of 3 that fails on the second row keeps none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCity.insert(cities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<City> getAllCities() {
    final String _sql = "SELECT * FROM city";
    // 0 is the argument count. The pooled query is released in finally and must not be used after
    // that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once, before the loop. A column missing from the result makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        // The constructor takes name, province, pinyin and code, an order unlike the column order.
        // id and CityName are filled in afterwards.
        final City _item = new City(_tmpName,_tmpProvince,_tmpPinyin,_tmpCode);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.CityName = _tmpCityName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<City> findByCityName(String cityName) {
    final String _sql = "SELECT * FROM city WHERE cityName LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The string is the LIKE pattern as given, with no wildcards added. "Bei%" matches names
    // starting with Bei, while "Bei" matches only a whole name equal to it, ignoring ASCII case. A
    // null argument matches nothing and gives an empty list.
    if (cityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfCityName = _cursor.getColumnIndexOrThrow("cityName");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<City> _result = new ArrayList<City>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final City _item = new City(_tmpName,_tmpProvince,_tmpPinyin,_tmpCode);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCityName;
        _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        _item.CityName = _tmpCityName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

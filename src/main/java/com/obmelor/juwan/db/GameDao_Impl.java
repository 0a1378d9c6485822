/*
 * Runs the game table's SQL against one RoomDatabase. The constructor builds the prepared
 * statements once, including an insertion adapter for insertGames and a shared DELETE for
 * deleteAllGames. Both writes commit only if they reach setTransactionSuccessful inside their
 * transaction. The three reads share one pattern: acquire a pooled query, bind the argument, open
 * a cursor, resolve column indexes, map rows to GameModel, then close the cursor and release the
 * query in finally. findByExtendId differs only in reading at most the first row and returning
 * null when there is none.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obmelor.juwan.data.model.GameModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class GameDao_Impl implements GameDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfGameModel;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfGameModel;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfGameModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGames;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameModel = new EntityInsertionAdapter<GameModel>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, so an unsaved GameModel gets an id picked by the
        // database. OR IGNORE skips, without error, a row that would break a constraint, so a list
        // where one row clashes still stores the rest.
        return "INSERT OR IGNORE INTO `game`(`name`,`pinyin`,`id`,`extendId`,`interType`,`interUrl`,`gameType`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameModel value) {
        // Placeholders follow the column list: 1 name, 2 pinyin, 3 id, 4 extendId, 5 interType, 6
        // interUrl, 7 gameType. Null strings bind NULL explicitly.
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
        if (value.extendId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extendId);
        }
        // interType and gameType are primitive ints bound as longs, so a row written here never
        // holds NULL in those columns.
        stmt.bindLong(5, value.interType);
        if (value.interUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.interUrl);
        }
        stmt.bindLong(7, value.gameType);
      }
    };
    this.__deletionAdapterOfGameModel = new EntityDeletionOrUpdateAdapter<GameModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameModel value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfGameModel = new EntityDeletionOrUpdateAdapter<GameModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `game` SET `name` = ?,`pinyin` = ?,`id` = ?,`extendId` = ?,`interType` = ?,`interUrl` = ?,`gameType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameModel value) {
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
        if (value.extendId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.extendId);
        }
        stmt.bindLong(5, value.interType);
        if (value.interUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.interUrl);
        }
        stmt.bindLong(7, value.gameType);
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAllGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game";
        return _query;
      }
    };
  }

  @Override
  public void insertGames(List<GameModel> games) {
    // One transaction covers the whole list: an exception from any row ends it without
    // setTransactionSuccessful and rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameModel.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllGames() {
    // The shared DELETE is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGames.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGames.release(_stmt);
    }
  }

  @Override
  public List<GameModel> getAllGames() {
    final String _sql = "SELECT * FROM game";
    // There are no arguments, so the count passed to acquire is 0. findByExtendId and
    // findByGameType pass 1 for their single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once per query, before any row is read. A missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExtendId = _cursor.getColumnIndexOrThrow("extendId");
      final int _cursorIndexOfInterType = _cursor.getColumnIndexOrThrow("interType");
      final int _cursorIndexOfInterUrl = _cursor.getColumnIndexOrThrow("interUrl");
      final int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("gameType");
      // The list is sized from the row count. An empty table returns an empty list, not null.
      final List<GameModel> _result = new ArrayList<GameModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpExtendId;
        _tmpExtendId = _cursor.getString(_cursorIndexOfExtendId);
        final int _tmpInterType;
        _tmpInterType = _cursor.getInt(_cursorIndexOfInterType);
        // The constructor takes name, pinyin, extendId and interType. id, interUrl and gameType
        // are assigned on the object afterwards, each read from its own column.
        final GameModel _item = new GameModel(_tmpName,_tmpPinyin,_tmpExtendId,_tmpInterType);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInterUrl;
        _tmpInterUrl = _cursor.getString(_cursorIndexOfInterUrl);
        _item.interUrl = _tmpInterUrl;
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        _item.gameType = _tmpGameType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GameModel findByExtendId(String extendId) {
    final String _sql = "SELECT * FROM game WHERE extendId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null extendId makes the condition extendId = NULL, which no row satisfies, so the method
    // returns null.
    if (extendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extendId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExtendId = _cursor.getColumnIndexOrThrow("extendId");
      final int _cursorIndexOfInterType = _cursor.getColumnIndexOrThrow("interType");
      final int _cursorIndexOfInterUrl = _cursor.getColumnIndexOrThrow("interUrl");
      final int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("gameType");
      final GameModel _result;
      // Only the first row is read: if several games share an extendId, the one SQLite yields
      // first is returned and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpExtendId;
        _tmpExtendId = _cursor.getString(_cursorIndexOfExtendId);
        final int _tmpInterType;
        _tmpInterType = _cursor.getInt(_cursorIndexOfInterType);
        _result = new GameModel(_tmpName,_tmpPinyin,_tmpExtendId,_tmpInterType);
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInterUrl;
        _tmpInterUrl = _cursor.getString(_cursorIndexOfInterUrl);
        _result.interUrl = _tmpInterUrl;
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        _result.gameType = _tmpGameType;
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // This runs on both the return path and the exception path, so the cursor and the pooled
      // query are not left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameModel> findByGameType(int gameType) {
    final String _sql = "SELECT * FROM game WHERE gameType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long. gameType 2 returns every row whose gameType column is
    // 2, or an empty list if there is none.
    _statement.bindLong(_argIndex, gameType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExtendId = _cursor.getColumnIndexOrThrow("extendId");
      final int _cursorIndexOfInterType = _cursor.getColumnIndexOrThrow("interType");
      final int _cursorIndexOfInterUrl = _cursor.getColumnIndexOrThrow("interUrl");
      final int _cursorIndexOfGameType = _cursor.getColumnIndexOrThrow("gameType");
      final List<GameModel> _result = new ArrayList<GameModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        final String _tmpExtendId;
        _tmpExtendId = _cursor.getString(_cursorIndexOfExtendId);
        final int _tmpInterType;
        _tmpInterType = _cursor.getInt(_cursorIndexOfInterType);
        final GameModel _item = new GameModel(_tmpName,_tmpPinyin,_tmpExtendId,_tmpInterType);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpInterUrl;
        _tmpInterUrl = _cursor.getString(_cursorIndexOfInterUrl);
        _item.interUrl = _tmpInterUrl;
        final int _tmpGameType;
        _tmpGameType = _cursor.getInt(_cursorIndexOfGameType);
        _item.gameType = _tmpGameType;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Runs the friend table's SQL against one RoomDatabase. Statements are built once in the
 * constructor: an insertion adapter for bulk inserts, and two shared deletes that are acquired,
 * bound, executed and handed back on each call. Every write runs inside a transaction that commits
 * only when setTransactionSuccessful is reached. getAllFriends copies each cursor row into a
 * FriendModel before closing the cursor and releasing its pooled query.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.obmelor.juwan.data.model.FriendModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class FriendDao_Impl implements FriendDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfFriendModel;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFriendModel;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllFriends;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendModel = new EntityInsertionAdapter<FriendModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so a new FriendModel gets an id picked by the database. OR
        // IGNORE drops, without error, a row that would break a constraint.
        return "INSERT OR IGNORE INTO `friend`(`id`,`userId`,`friendId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendModel value) {
        // Placeholder 1 is id, 2 is userId and 3 is friendId, matching the column list. Null
        // strings bind NULL explicitly.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.friendId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.friendId);
        }
      }
    };
    this.__updateAdapterOfFriendModel = new EntityDeletionOrUpdateAdapter<FriendModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `friend` SET `id` = ?,`userId` = ?,`friendId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendModel value) {
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.friendId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.friendId);
        }
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM friend WHERE friendId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM friend";
        return _query;
      }
    };
  }

  @Override
  public void insertFriends(List<FriendModel> friends) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendModel.insert(friends);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String friendId) {
    // The shared statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null friendId makes the condition friendId = NULL, which no row satisfies, so nothing is
      // deleted. A non-null value removes every row carrying it.
      if (friendId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, friendId);
      }
      // Without setTransactionSuccessful, as when executeUpdateDelete throws, endTransaction rolls
      // the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllFriends() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriends.release(_stmt);
    }
  }

  @Override
  public List<FriendModel> getAllFriends() {
    final String _sql = "SELECT * FROM friend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfFriendId = _cursor.getColumnIndexOrThrow("friendId");
      // The list is sized to the row count. An empty table yields an empty list rather than null.
      final List<FriendModel> _result = new ArrayList<FriendModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpFriendId;
        _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        // FriendModel is built from userId and friendId. id is set separately, from its own
        // column.
        final FriendModel _item = new FriendModel(_tmpUserId,_tmpFriendId);
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Declares the friend table's operations: read every row, a bulk insert that skips rows breaking a
 * constraint, delete by friendId and delete everything. The delete by friendId removes every row
 * with that value, not just one.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.obmelor.juwan.data.model.FriendModel;

import java.util.List;

@Dao
public interface FriendDao {
    /**
     * 查询 所有的 好友
     */
    @Query("SELECT * FROM friend")
    List<FriendModel> getAllFriends();


    /**
     * 插入多个 friend
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertFriends(List<FriendModel> friends);


    /**
     * 删除 friendId
     */
    @Query("DELETE  FROM friend WHERE friendId = :friendId")
    void delete(String friendId);


    /**
     * 删除 所有
     */
    @Query("DELETE FROM friend")
    void deleteAllFriends();
}

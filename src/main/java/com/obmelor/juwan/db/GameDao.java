/*
 * Declares the game table's operations: a bulk insert skipping rows that break a constraint,
 * delete all, read all, and filters by gameType and extendId. findByExtendId returns a single
 * GameModel, so when several rows match, only the first the query yields comes back.
 */
package com.obmelor.juwan.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.obmelor.juwan.data.model.GameModel;

import java.util.List;

@Dao
public interface GameDao {

    /**
     * 插入 多个 games
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertGames(List<GameModel> games);

    /**
     * 删除游戏表
     */
    @Query("DELETE FROM game")
    void deleteAllGames();

    /**
     * 查询 所有的 游戏列表
     */
    @Query("SELECT * FROM game")
    List<GameModel> getAllGames();


    /**
     * 查询 单个游戏
     */
    @Query("SELECT * FROM game WHERE extendId = :extendId")
    GameModel findByExtendId(String extendId);
    /**
     * 按 游戏类型 查询
     */
    @Query("SELECT * FROM game WHERE gameType = :gameType")
    List<GameModel> findByGameType(int gameType);
}

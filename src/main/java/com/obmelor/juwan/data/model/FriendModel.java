/*
 * Room entity that links two string ids, userId and friendId, under a generated integer key.
 */
package com.obmelor.juwan.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room table "friend": one row per friend of a user.
 */
@Entity(tableName = "friend")
public class FriendModel {
    /**
     * Room assigns the id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String userId;
    public String friendId;

    /**
     * No uniqueness is enforced, so the same pair can be stored in several rows, each with its own
     * id.
     */
    public FriendModel(String userId, String friendId) {
        this.userId = userId;
        this.friendId = friendId;
    }
}

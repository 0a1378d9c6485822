/*
 * Maps one IM friend to a row of the friends table through ActiveAndroid, with columns for user
 * name, app key, avatar and three kinds of name. getFriend looks up the row for one user name and
 * app key pair.
 */
package com.obmelor.juwan.im.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * Local record of an IM friend's names and avatar, kept up to date by IMUtils.openSingleChat.
 */
@Table(name = "friends")
public class FriendEntry extends Model {

    @Column(name = "Username")
    public String username;

    @Column(name = "AppKey")
    public String appKey;

    @Column(name = "Avatar")
    public String avatar;

    @Column(name = "DisplayName")
    public String displayName;

    @Column(name = "NoteName")
    public String noteName;

    @Column(name = "NickName")
    public String nickName;

    public FriendEntry() {
        super();
    }

    /**
     * Builds an unsaved row; nothing reaches the table until save is called on it.
     */
    public FriendEntry(String username, String appKey, String avatar, String displayName, String noteName, String nickName) {
        super();
        this.username = username;
        this.appKey = appKey;
        this.avatar = avatar;
        this.displayName = displayName;
        this.noteName = noteName;
        this.nickName = nickName;
    }

    /**
     * The two where calls are joined with AND, so the same user name under another app key is a
     * different friend; executeSingle gives the first match, or null when there is none.
     */
    public static FriendEntry getFriend(String username, String appKey) {
        return new Select().from(FriendEntry.class).where("Username = ?", username)
                .where("AppKey = ?", appKey).executeSingle();
    }
}

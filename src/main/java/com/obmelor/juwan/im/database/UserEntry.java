/*
 * Maps signed-in IM users to rows of the users table through ActiveAndroid, one row per user name
 * and app key pair, found again with getUser.
 */
package com.obmelor.juwan.im.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * Local record of a signed-in IM user, keyed by user name plus app key.
 */
@Table(name = "users")
public class UserEntry extends Model {

    @Column(name = "Username")
    public String username;

    @Column(name = "AppKey")
    public String appKey;

    public UserEntry() {
        super();
    }

    public UserEntry(String username, String appKey) {
        super();
        this.username = username;
        this.appKey = appKey;
    }

    /**
     * Both conditions must hold; the result is the first matching row, or null when that user was
     * never stored.
     */
    public static UserEntry getUser(String username, String appKey) {
        return new Select().from(UserEntry.class).where("Username = ?", username)
                .where("AppKey = ?", appKey).executeSingle();
    }
}

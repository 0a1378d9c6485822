/*
 * Describes one game both as a Room row in table game and as a Gson-parsed object, inheriting name
 * and pinyin from SortModel for alphabetical grouping. gameType takes one of the four constants
 * below, while extendId, interUrl and interType come from JSON.
 */
package com.obmelor.juwan.data.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.regex.Pattern;

@Entity(tableName = "game")
public class GameModel extends SortModel implements Serializable {

    public static final int GAME_MOBILE = 1;
    public static final int GAME_MOBILE_HOT = 2; // 热门游戏
    public static final int GAME_WEB = 3;
    public static final int GAME_WEB_HOT = 4; // 热门游戏
    /**
     * autoGenerate makes Room assign the id on insert when it is 0, so objects built by the
     * constructors need no id of their own.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "gameType")
    public int gameType;


    @SerializedName("interUrl")
    public String interUrl;
    @SerializedName("interType")
    public int interType;
    @ColumnInfo(name = "extendId")
    @SerializedName("extendId")
    public String extendId;

    public String getExtendId() {
        return extendId;
    }

    public String getInterUrl() {
        return interUrl;
    }

    @Ignore
    public GameModel() {
    }


    public GameModel(String name, String pinyin, String extendId, int interType) {
        super(name, pinyin);
        this.name = name;
        this.extendId = extendId;
        this.interType = interType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    /**
     * Same rule as SortModel.getSection: pinyin wangzhe gives W, 历史搜索 or 热门游戏 is returned whole as
     * its own section, and a digit or any other first character gives #.
     */
    @Override
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) return "#";
        String tempName = pinyin.substring(0, 1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        boolean match = pattern.matcher(tempName).matches();
        if (match) {
            return tempName.toUpperCase();
        } else {
            if (TextUtils.equals(tempName, "历") || TextUtils.equals(tempName, "热")) {
                return pinyin;
            } else {
                return "#";
            }
        }
    }
}

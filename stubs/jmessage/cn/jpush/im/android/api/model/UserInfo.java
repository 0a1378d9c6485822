// Stand-in for JMessage's UserInfo: a user of the local IM kept on this device.
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;

public class UserInfo {

    /**
     * Only nickname exists here, while JMessage's UserInfo.Field also lists birthday, signature,
     * gender and region.
     */
    public enum Field {
        nickname
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private String avatarPath;

    public UserInfo(String userName, String appKey, String nickname, String avatarPath) {
        this.userName = userName;
        this.appKey = appKey;
        this.nickname = nickname;
        this.avatarPath = avatarPath;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The local IM has no note names (nothing sets one). */
    public String getNotename() {
        return null;
    }

    /** Note name, else nickname, else user name. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(getNotename())) return getNotename();
        if (!TextUtils.isEmpty(nickname)) return nickname;
        return userName;
    }

    /** The avatar file stored by updateUserAvatar, or null. */
    public File getAvatarFile() {
        if (avatarPath == null) return null;
        File file = new File(avatarPath);
        return file.exists() ? file : null;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}

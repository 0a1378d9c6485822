/*
 * Gson model for one sign entry, combining the user's profile fields with the sign's own ids,
 * type, time, status and flags.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetUserAllSignResult {
    @SerializedName("signId")
    public String signId;
    /**
     * This is the only field whose Java name differs from its key: the JSON key user_id fills
     * userId.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public int gender;
    @SerializedName("signCreated")
    public int signCreated;

    @SerializedName("sPlayType")
    public int sPlayType;
    @SerializedName("sTime")
    public int sTime;
    @SerializedName("sStatus")
    public int sStatus;
    @SerializedName("sPlayId")
    public String sPlayId;
    @SerializedName("sUserId")
    public String sUserId;
    @SerializedName("sTUserId")
    public String sTUserId;

    @SerializedName("backup")
    public String backup;

    @SerializedName("isView")
    public boolean isView;

    @SerializedName("productText")
    public String productText;

    @SerializedName("productId")
    public String productId;

    /**
     * isSigner and isAssure keep the "is" prefix in both key and field name, and they read as
     * false when the key is missing.
     */
    @SerializedName("isSigner")
    public boolean isSigner;

    @SerializedName("isAssure")
    public boolean isAssure;
}

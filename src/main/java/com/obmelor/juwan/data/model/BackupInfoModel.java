/*
 * Holds a user's extra profile and privacy settings, such as height, weight, job, income,
 * marriage, visibility and notification switches, as Gson maps them, with each field bound to the
 * JSON key in its @SerializedName. UserInfoModel exposes it as backupInfo.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable is needed because UserInfoModel, which is itself Serializable, holds this object as
 * a field.
 */
public class BackupInfoModel implements Serializable {

    @SerializedName("isMsgNotify")
    public boolean isMsgNotify;
    @SerializedName("height")
    public int height;
    @SerializedName("unVisible")
    public boolean unVisible;
    @SerializedName("job")
    public String job;
    @SerializedName("allowVipWatch")
    public boolean allowVipWatch;
    @SerializedName("income")
    public int income;
    @SerializedName("marriage")
    public String marriage;
    @SerializedName("backInfoId")
    public String backInfoId;
    @SerializedName("weight")
    public int weight;
    @SerializedName("job_id")
    public int job_id;
    @SerializedName("unVisibleFriend")
    public boolean unVisibleFriend;
    @SerializedName("isWxNotify")
    public boolean isWxNotify;
    @SerializedName("isPhoneNotify")
    public boolean isPhoneNotify;
}

/*
 * Top-level user object as parsed by Gson, grouping base info, backup settings, VIP data and lists
 * of interests and media; UserDataManger stores and loads it under user_info.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfoModel implements Serializable {

    @SerializedName("baseInfo")
    public BaseInfoModel baseInfo;
    @SerializedName("backupInfo")
    public BackupInfoModel backupInfo;
    @SerializedName("vipInfo")
    public VipInfoMOdel vipInfo;

    @SerializedName("interestInfo")
    public List<InterestInfoModel> interestInfo;
    @SerializedName("mediaInfo")
    public List<MediaInfoModel> mediaInfo;

}

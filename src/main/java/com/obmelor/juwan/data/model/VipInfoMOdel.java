/*
 * A user's VIP record as parsed by Gson: level, money, overTime, created and updated stamps, and
 * ids, held in UserInfoModel.vipInfo.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipInfoMOdel implements Serializable {

    @SerializedName("money")
    public int money;
    @SerializedName("overTime")
    public int overTime;
    @SerializedName("userId")
    public String userId;
    @SerializedName("vipCreated")
    public int vipCreated;
    @SerializedName("vipId")
    public String vipId;
    @SerializedName("vipLevel")
    public String vipLevel;
    @SerializedName("vipUpdated")
    public int vipUpdated;
}

/*
 * One interest entry of a user, as listed in UserInfoModel.interestInfo, with text, URL, type and
 * ids bound by Gson.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterestInfoModel implements Serializable {

    @SerializedName("interUrl")
    public String interUrl;
    @SerializedName("interText")
    public String interText;
    @SerializedName("interType")
    public int interType;
    @SerializedName("userId")
    public String userId;
    @SerializedName("interestCreated")
    public int interestCreated;
    /**
     * The JSON key here is extend_id, unlike the extendId key that GameModel uses.
     */
    @SerializedName("extend_id")
    public String extendId;
    @SerializedName("interestId")
    public String interestId;
    @SerializedName("backup")
    public String backup;
}

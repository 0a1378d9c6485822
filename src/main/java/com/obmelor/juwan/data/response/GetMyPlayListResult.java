/*
 * Gson model for one entry of a play list, with the same keys and field types as GetMyPlayResult.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetMyPlayListResult {
    @SerializedName("pUserId")
    public String pUserId;
    @SerializedName("productType")
    public int productType;
    @SerializedName("productId")
    public String productId;
    @SerializedName("playId")
    public String playId;
    @SerializedName("playText")
    public String playText;
    @SerializedName("playTime")
    public int playTime;
    @SerializedName("playCreated")
    public int playCreated;
    @SerializedName("playStartTime")
    public String playStartTime;
    /**
     * playPrice and playStartTime are Strings, while playTime and playCreated are int, so numbers
     * beyond the int range fail to parse.
     */
    @SerializedName("playPrice")
    public String playPrice;
    @SerializedName("redPackage")
    public boolean redPackage;
    @SerializedName("isOverTime")
    public boolean isOverTime;
    @SerializedName("backup")
    public String backup;
}

/*
 * Gson model for a single play record: the user, product type and id, text, timing, price and
 * flags. It matches GetMyPlayListResult field for field.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetMyPlayResult {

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

    @SerializedName("redPackage")
    public boolean redPackage;

    @SerializedName("playPrice")
    public String playPrice;

    /**
     * isOverTime and redPackage read as false when their keys are absent.
     */
    @SerializedName("isOverTime")
    public boolean isOverTime;

    @SerializedName("backup")
    public String backup;



}

/*
 * Holds play data tied to a product and a user, with price, start time, duration, type,
 * red-package and overtime flags, bound by Gson to the keys in @SerializedName.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayDataModel implements Serializable {

    @SerializedName("productId")
    public String productId;
    @SerializedName("playCreated")
    public int playCreated;
    @SerializedName("pUserId")
    public String pUserId;
    @SerializedName("playTime")
    public int playTime;
    @SerializedName("productType")
    public int productType;
    @SerializedName("isOverTime")
    public boolean isOverTime;
    /**
     * Price and start time arrive as strings, unlike the int playTime, so callers must parse them
     * before doing any arithmetic.
     */
    @SerializedName("playPrice")
    public String playPrice;
    @SerializedName("redPackage")
    public boolean redPackage;
    @SerializedName("playStartTime")
    public String playStartTime;
    @SerializedName("playId")
    public String playId;
    @SerializedName("backup")
    public String backup;
    @SerializedName("playText")
    public String playText;
}

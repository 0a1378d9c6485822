/*
 * One media item of a user, listed in UserInfoModel.mediaInfo: its type, URL, text, creation stamp
 * and ids, bound by Gson to the keys in @SerializedName and Serializable along with its owner.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaInfoModel implements Serializable {

    @SerializedName("backup")
    public String backup;
    @SerializedName("mediaText")
    public String mediaText;
    @SerializedName("mediaCreated")
    public int mediaCreated;
    @SerializedName("mediaType")
    public String mediaType;
    @SerializedName("mediaUrl")
    public String mediaUrl;
    @SerializedName("mediaId")
    public String mediaId;
    @SerializedName("userId")
    public String userId;
}

/*
 * One media item of a user as Gson reads it: owner and media ids, text, URL, a type string and
 * creation time. SearchResult uses this class as the element type of its medias list.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetMediaListResult {
    @SerializedName("userId")
    public String userId;
    @SerializedName("mediaId")
    public String mediaId;
    @SerializedName("mediaText")
    public String mediaText;
    @SerializedName("mediaUrl")
    public String mediaUrl;
    @SerializedName("mediaType")
    public String mediaType;
    @SerializedName("mediaCreated")
    public int mediaCreated;
    @SerializedName("backup")
    public String backup;
}

/*
 * Describes one media item for a user. The constructor sets userId and mediaUrl, derives mediaType
 * from a flag and leaves the other fields unset.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class CreateMediaInfoQuery {


    /**
     *  用户ID
     *  userId
     *  资源ID
     *  mediaId
     *  资源路径
     *  mediaUrl
     *  资源类型
     *  mediaType
     *  资源标识
     *  mediaCreated
     *  自定义显示值
     *  mediaText
     *  备用
     *  backup
     */

    @SerializedName("userId")
    public String userId;

    @SerializedName("mediaId")
    public String mediaId;

    @SerializedName("mediaUrl")
    public String mediaUrl;

    @SerializedName("mediaType")
    public String mediaType;

    @SerializedName("mediaText")
    public String mediaText;

    /**
     * mediaCreated is an int, so it is sent as 0 unless the caller sets it.
     */
    @SerializedName("mediaCreated")
    public int mediaCreated;

    @SerializedName("backup")
    public String backup;

    public CreateMediaInfoQuery(String userId, String mediaUrl, boolean isVideo) {
        this.userId = userId;
        this.mediaUrl = mediaUrl;
        // This constructor only ever produces "mp4" or "jpg": isVideo true gives "mp4", and false
        // gives "jpg".
        this.mediaType = isVideo ? "mp4" : "jpg";
    }
}

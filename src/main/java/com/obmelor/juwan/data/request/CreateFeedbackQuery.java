/*
 * Feedback payload whose JSON keys match the field names through @SerializedName; there is no
 * constructor, so callers set each public field directly.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateFeedbackQuery {

    /**
     * 反馈用户ID
     * fUserId
     * 被反馈用户ID
     * tId
     * 反馈内容
     * feedContent
     * 反馈类型
     * feedType
     * 反馈原因
     * feedReason
     * 备用字段
     * backup
     * 反馈附件
     * fileUrls
     */

    @SerializedName("fUserId")
    public String fUserId;

    @SerializedName("tId")
    public String tId;

    @SerializedName("feedContent")
    public String feedContent;

    /**
     * feedType and feedReason are ints, so Gson sends an unset one as 0 rather than leaving it
     * out.
     */
    @SerializedName("feedType")
    public int feedType;

    @SerializedName("feedReason")
    public int feedReason;

    @SerializedName("backup")
    public String backup;

    @SerializedName("fileUrls")
    public List<String> fileUrls;

}

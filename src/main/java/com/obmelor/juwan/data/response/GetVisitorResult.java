/*
 * Gson model for one visitor entry: who visited whom, when and with what text, plus the visitor's
 * profile fields.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetVisitorResult {

    @SerializedName("visitorId")
    public String visitorId;
    @SerializedName("visitCreated")
    public int visitCreated;
    @SerializedName("visitText")
    public String visitText;
    @SerializedName("gender")
    public int gender;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("sign")
    public String sign;
    /**
     * birthDate is long here, as in SearchResult.
     */
    @SerializedName("birthDate")
    public long birthDate;
    @SerializedName("address")
    public String address;
    @SerializedName("fUserId")
    public String fUserId;
    @SerializedName("toUserId")
    public String toUserId;
    /**
     * The key is IsView with a capital I; matching is case-sensitive, so a JSON key spelled isView
     * would leave this false.
     */
    @SerializedName("IsView")
    public boolean IsView;
    @SerializedName("backup")
    public String backup;
}

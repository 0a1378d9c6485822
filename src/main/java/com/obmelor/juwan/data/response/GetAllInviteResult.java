/*
 * Gson model for one invitation entry. It mixes the other user's profile fields with the
 * invitation's own ids, price, timing, status and flags. Every field is public and is filled
 * directly by Gson from the key of the same name.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetAllInviteResult {
    @SerializedName("address")
    public String address;

    @SerializedName("backup")
    public String backup;

    @SerializedName("headImage")
    public String headImage;

    @SerializedName("gender")
    public int gender;

    @SerializedName("sign")
    public String sign;

    /**
     * birthDate and inviteCreated are long, while inviteTime and invitePrice are int, so a JSON
     * number beyond the 32-bit range fails to parse into those int fields.
     */
    @SerializedName("birthDate")
    public long birthDate;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("isAssure")
    public boolean isAssure;

    @SerializedName("redPackage")
    public boolean redPackage;

    @SerializedName("isInviter")
    public boolean isInviter;

    @SerializedName("tUserId")
    public String tUserId;

    @SerializedName("fUserId")
    public String fUserId;

    @SerializedName("invitePrice")
    public int invitePrice;
    @SerializedName("inviteCreated")
    public long inviteCreated;

    @SerializedName("productId")
    public String productId;

    @SerializedName("inviteTime")
    public int inviteTime;

    @SerializedName("isView")
    public boolean isView;

    @SerializedName("productText")
    public String productText;

    @SerializedName("status")
    public int status;

    @SerializedName("inviteText")
    public String inviteText;

    @SerializedName("inviteId")
    public String inviteId;

    /**
     * The key starts with a capital I, and Gson matches keys case-sensitively.
     */
    @SerializedName("InviteStartTime")
    public String InviteStartTime;


}

/*
 * Profile fields keyed through @SerializedName and set directly by callers.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class ImproveUserInfoQuery {

    /**
     * 用户ID
     * id
     * 用户名称
     * account
     * 生日时间
     * birthDate
     * gender
     * 用户头像
     * headImage
     * nickname
     */

    @SerializedName("id")
    public String id;

    @SerializedName("account")
    public String account;

    /**
     * birthDate is a long. Like gender, it is sent as 0 when left unset rather than being left
     * out.
     */
    @SerializedName("birthDate")
    public long birthDate;


    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public int gender;

    @SerializedName("headImage")
    public String headImage;

}

/*
 * Full user record with every JSON key set by @SerializedName. There is no constructor, so callers
 * fill every field.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserBaseInfoQuery {

    @SerializedName("address")
    public String address;
    @SerializedName("password")
    public String password;

    @SerializedName("account")
    public String account;

    /**
     * birthDate is a long, wider than created and updated, which are ints.
     */
    @SerializedName("birthDate")
    public long birthDate;

    @SerializedName("country")
    public String country;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public int gender;

    @SerializedName("headImage")
    public String headImage;


    @SerializedName("sign")
    public String sign;

    @SerializedName("email")
    public String email;

    @SerializedName("id")
    public String id;

    /**
     * created, updated and status are ints, so unset ones go out as 0, while unset strings stay
     * null.
     */
    @SerializedName("created")
    public int created;

    @SerializedName("updated")
    public int updated;

    @SerializedName("status")
    public int status;

    @SerializedName("phone")
    public String phone;

    @SerializedName("zoomImage")
    public String zoomImage;

    @SerializedName("roles")
    public String roles;

    @SerializedName("regisType")
    public String regisType;


}

/*
 * Holds a user's core account and profile data, such as account, phone, email, nickname, gender,
 * head images, birth date and created and updated stamps, bound by Gson to the JSON keys in
 * @SerializedName. UserInfoModel exposes it as baseInfo, and it is Serializable so it can be saved
 * together with that object.
 */
package com.obmelor.juwan.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseInfoModel implements Serializable{

    @SerializedName("roles")
    public String roles;
    @SerializedName("phone")
    public String phone;
    @SerializedName("account")
    public String account;
    @SerializedName("zoomImage")
    public String zoomImage;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public int gender;
    @SerializedName("country")
    public String country;
    @SerializedName("address")
    public String address;
    @SerializedName("created")
    public int created;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    @SerializedName("updated")
    public int updated;
    @SerializedName("birthDate")
    public long birthDate;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("status")
    public int status;
    @SerializedName("regisType")
    public String regisType;
    @SerializedName("sign")
    public String sign;
    @SerializedName("id")
    public String id;
}

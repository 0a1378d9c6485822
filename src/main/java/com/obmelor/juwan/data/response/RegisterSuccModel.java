/*
 * Registration reply that pairs the new user's UserInfoModel with a token string. Being
 * Serializable requires UserInfoModel to be Serializable as well.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;
import com.obmelor.juwan.data.model.UserInfoModel;

import java.io.Serializable;

/**
 * 用户注册返回
 */
public class RegisterSuccModel implements Serializable {

    @SerializedName("user")
    public UserInfoModel user;
    @SerializedName("token")
    public String token;

}

/*
 * Request body for user registration that Gson writes as an object with a nested "user" record and
 * a separate "verificationCode" string. Callers fill UserBean's public fields directly and attach
 * it to the outer query. Nothing here validates the values or gives them defaults.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class UserRegisterQuery {

    @SerializedName("user")
    public UserBean user;
    @SerializedName("verificationCode")
    public String verificationCode;

    public static class UserBean {

        @SerializedName("id")
        public String id;
        @SerializedName("nickname")
        public String nickname;
        /**
         * The int fields gender, birthDate, status, created and updated can never be null, so they
         * are always written and carry 0 when unset.
         */
        @SerializedName("gender")
        public int gender;
        @SerializedName("account")
        public String account;
        @SerializedName("birthDate")
        public int birthDate;
        @SerializedName("status")
        public int status;
        @SerializedName("sign")
        public String sign;
        @SerializedName("regisType")
        public String regisType;
        @SerializedName("headImage")
        public String headImage;
        @SerializedName("zoomImage")
        public String zoomImage;
        @SerializedName("password")
        public String password;
        @SerializedName("country")
        public String country;
        @SerializedName("address")
        public String address;
        @SerializedName("phone")
        public String phone;
        @SerializedName("email")
        public String email;
        @SerializedName("roles")
        public String roles;
        @SerializedName("created")
        public int created;
        @SerializedName("updated")
        public int updated;
    }
}

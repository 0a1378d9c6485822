/*
 * Variant of UpdatePasswordQuery with explicit keys, built from a phone number, a verification
 * code and a new password.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class UpdatePwQuery {
    /**
     * account
     * phone
     * verificationCode
     * oldPassword
     * newPassword
     * updateType
     */

    @SerializedName("account")
    public String account;

    @SerializedName("phone")
    public String phone;

    @SerializedName("verificationCode")
    public String verificationCode;

    @SerializedName("oldPassword")
    public String oldPassword;

    @SerializedName("newPassword")
    public String newPassword;

    @SerializedName("updateType")
    public int updateType = 0;


    /**
     * account and oldPassword stay null, and updateType stays 0; a default Gson leaves the null
     * fields out of the JSON.
     */
    public UpdatePwQuery(String phone,String verificationCode,String newPassword){
        this.verificationCode = verificationCode;
        this.newPassword = newPassword;
        this.phone = phone;
    }


}

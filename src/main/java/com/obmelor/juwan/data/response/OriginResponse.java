/*
 * Status fields shared by the reply wrappers, code, ret and msg, with their getters.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class OriginResponse {
    @SerializedName("code")
    public int code;
    @SerializedName("ret")
    public String ret;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getRet() {
        return ret;
    }

    /**
     * True only when ret equals "success" exactly and case-sensitively; a null ret makes this
     * throw NullPointerException.
     */
    public boolean isSuccessful() {
        return ret.equals("success");
    }
}

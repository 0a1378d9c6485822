package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay order the server prepares: the fields a WeChat PayReq takes.
 */
public class GetWxOrderResponse {
    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("sign")
    public String sign;
}

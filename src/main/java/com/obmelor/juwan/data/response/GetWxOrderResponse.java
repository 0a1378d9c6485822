/*
 * @SerializedName maps the server's camelCase JSON keys onto lowercase field names, so each value
 * can be copied one to one into a PayReq.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat Pay order the server prepares: the fields a WeChat PayReq takes, under their PayReq names.
 */
public class GetWxOrderResponse {
    @SerializedName("appId")
    public String appid;
    @SerializedName("partnerId")
    public String partnerid;
    @SerializedName("prepayId")
    public String prepayid;
    @SerializedName("packageValue")
    public String packageValue;
    @SerializedName("nonceStr")
    public String noncestr;
    @SerializedName("timeStamp")
    public String timestamp;
    /**
     * The sign covers the other values, so they must reach PayReq unchanged.
     */
    @SerializedName("sign")
    public String sign;
}

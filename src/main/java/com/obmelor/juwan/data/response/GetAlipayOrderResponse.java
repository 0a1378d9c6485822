/*
 * Payment order reply holding the order parameters and a trade number. keyValues is declared as a
 * String, so Gson reads it only from a JSON string value, and the parameters stay as one undecoded
 * text.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class GetAlipayOrderResponse {

    /**
     * keyValues : {"outTradeNo":"TXZ20180724-8664-e468b7ca26e9d561f02dbd7dc392","product_code":"QUICK_MSECURITY_PAY","total_amount":30000,"subject":"约玩","body":"邀约约玩注册服务","timeout_express":"3m"}
     * outTradeNo : TXZ20180724-8664-e468b7ca26e9d561f02dbd7dc392
     */

    @SerializedName("keyValues")
    public String keyValues;
    @SerializedName("outTradeNo")
    public String outTradeNo;
}

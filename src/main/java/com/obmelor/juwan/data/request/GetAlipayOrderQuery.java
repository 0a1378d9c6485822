package com.obmelor.juwan.data.request;

/**
 * No constructor; money and payType are sent as 0 when unset, and null strings are omitted.
 */
public class GetAlipayOrderQuery {

    /**
     * money（产品金额）
     * ourProId
     * payType    (支付类型)
     * tradeType
     * openId
     * productId  产品ID
     * userId
     *
     */
    public int money;
    public String ourProId;
    public int payType;
    public String productId;
    public String userId;
    public String tradeType;
    public String openId;
}

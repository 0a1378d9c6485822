package com.obmelor.juwan.data.request;

/**
 * No constructor; money and payType are sent as 0 when unset, and null strings are omitted.
 */
public class GetWxOrderQuery {
    /**
     * productId   产品ID
     * money   产品价格
     * payType   支付类型
     * openId   用户openId
     * userId   用户ID
     * tradeType
     * ourProId
     */
    public String productId;
    public int money;
    public int payType;
    public String openId;
    public String userId;
    public String tradeType;
    public String ourProId;
}

package com.obmelor.juwan.data.request;

public class SendPlayQuery {

    /**
     * 邀约分类ID
     * productId
     * 邀约分类
     * productType
     * 是否红包
     * redPackage
     * 邀约内容
     * playText
     * 邀约价格
     * playPrice
     * 邀约时间
     * playTime
     * 开始时间
     * playStartTime
     * 备用
     * backup
     */

    public String productId;

    public int productType;

    public boolean redPackage;

    public String playText;

    /**
     * A String here, while InvitePlayQuery uses an int for invitePrice.
     */
    public String playPrice;

    public int playTime;

    public String playStartTime;

    public String backup;


}

package com.obmelor.juwan.data.request;

public class InvitePlayQuery {

    /**
     * 目标用户ID
     * tUserId
     * 是否担保
     * isAssure
     * 邀约内容
     * inviteText
     * 邀约价格
     * invitePrice
     * 邀约时间
     * inviteTime
     * 邀约开始时间
     * InviteStartTime
     * 是否红包
     * redPackage
     * productId
     * 备用
     * backup
     */

    public String tUserId;

    /**
     * isAssure and redPackage are booleans and go out as false when unset.
     */
    public boolean isAssure;

    public String inviteText;

    public int invitePrice;

    public int inviteTime;

    public String InviteStartTime;

    public boolean redPackage;

    public String productId;

    public String backup;
}

package com.obmelor.juwan.data.request;

public class SignPlayQuery {

    /**
     * 目标用户ID
     * sTUserId
     * 赴约ID
     * sPlayId
     * sPlayType
     * 是否担保
     * isAssure
     * 目标时间
     * sTime
     * 备用
     * backup
     */

    public String sTUserId;

    public String sPlayId;

    /**
     * sPlayType and sTime are ints and isAssure a boolean, so unset values go out as 0 or false.
     */
    public int sPlayType;

    public boolean isAssure;

    public int sTime;

    public String backup;

}

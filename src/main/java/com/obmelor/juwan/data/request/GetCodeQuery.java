package com.obmelor.juwan.data.request;

public class GetCodeQuery {

    /**
     * phone     手机
     * account   用户名称
     * tempIndex
     * signIndex
     * ****/
    public String phone;
    public String account;
    /**
     * tempIndex and signIndex are ints, so they are sent as 0 unless set.
     */
    public int tempIndex;
    public int signIndex;
}

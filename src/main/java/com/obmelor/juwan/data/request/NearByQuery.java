package com.obmelor.juwan.data.request;

public class NearByQuery {
    /**
     * lat:  纬度
     * lng:  经度
     * sex:
     * 范围
     * range:
     * age:   年龄
     */
    public String lat;
    public String lng;
    public int sex;
    /**
     * range starts as the string "1"; lat and lng are strings, not numbers.
     */
    public String range = "1";
    public String age = "";
    public int pageNum;
}

/*
 * Search filter payload with no constructor, so every field is set directly. sex, age, type, city,
 * auth and photo are strings rather than numbers.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchUserQuery {

    @SerializedName("selectPlayType")
    public int selectPlayType;

    @SerializedName("sex")
    public String sex;

    @SerializedName("age")
    public String age;

    @SerializedName("type")
    public String  type;

    @SerializedName("pageNum")
    public int pageNum;


    /**
     * typeInfo is an array while games is a List; Gson writes both as JSON arrays.
     */
    @SerializedName("typeInfo")
    public String [] typeInfo;

    @SerializedName("city")
    public String city;

    @SerializedName("auth")
    public String auth;


    @SerializedName("photo")
    public String photo;

    @SerializedName("games")
    public List<String> games;


}

/*
 * Game catalogue reply: an all-games list, plus mobile and web lists and their hot subsets.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;
import com.obmelor.juwan.data.model.GameModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetGameResponse implements Serializable{
    /**
     * Starts as an empty list, so it stays non-null when the key is absent; the other lists stay
     * null in that case.
     */
    @SerializedName("allGame")
    public List<GameModel> allGame= new ArrayList<>();

    @SerializedName("mobileHot")
    public List<GameModel> mobileHot;

    @SerializedName("mobile")
    public List<GameModel> mobile;

    @SerializedName("webHot")
    public List<GameModel> webHot;

    @SerializedName("web")
    public List<GameModel> web;

}

/*
 * Gson model for one user search hit: id, phone, nickname, head image, play data, media,
 * interests, birth date, address, height and weight. Unlike NearByResponse, it is not Serializable
 * and types medias as GetMediaListResult.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;
import com.obmelor.juwan.data.model.InterestInfoModel;
import com.obmelor.juwan.data.model.PlayDataModel;

import java.util.List;

public class SearchResult {

    @SerializedName("id")
    public String id;
    @SerializedName("phone")
    public String phone;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("playData")
    public PlayDataModel playData;
    /**
     * Each element is a GetMediaListResult, so the media entries must use that class's keys.
     */
    @SerializedName("medias")
    public List<GetMediaListResult> medias;
    @SerializedName("interest")
    public List<InterestInfoModel> interest;
    /**
     * birthDate is long, as in NearByResponse and GetVisitorResult.
     */
    @SerializedName("birthDate")
    public long birthDate;
    @SerializedName("address")
    public String address;
    @SerializedName("height")
    public int height;
    @SerializedName("weight")
    public int weight;


}

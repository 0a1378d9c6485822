/*
 * Gson model for one nearby user: distance, profile data, play data, interests, media, and invite,
 * sign and like flags. Because it is Serializable, Java serialization also writes playData,
 * interest and medias. That succeeds only if PlayDataModel, InterestInfoModel and MediaInfoModel
 * are Serializable too.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;
import com.obmelor.juwan.data.model.InterestInfoModel;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.model.PlayDataModel;

import java.io.Serializable;
import java.util.List;

public class NearByResponse implements Serializable {

    /**
     * distance is an int, so a fractional JSON value fails to parse.
     */
    @SerializedName("distance")
    public int distance;
    @SerializedName("id")
    public String id;
    @SerializedName("playData")
    public PlayDataModel playData;
    @SerializedName("phone")
    public String phone;
    @SerializedName("height")
    public int height;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("gender")
    public int gender;
    @SerializedName("isInvitePlay")
    public boolean isInvitePlay;
    /**
     * updated and birthDate are long, while height and weight are int.
     */
    @SerializedName("updated")
    public long updated;
    @SerializedName("weight")
    public int weight;
    @SerializedName("address")
    public String address;
    @SerializedName("birthDate")
    public long birthDate;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("latelyCity")
    public String latelyCity;
    @SerializedName("interest")
    public List<InterestInfoModel> interest;
    @SerializedName("medias")
    public List<MediaInfoModel> medias;
    @SerializedName("isSignPlay")
    public boolean isSignPlay;

}

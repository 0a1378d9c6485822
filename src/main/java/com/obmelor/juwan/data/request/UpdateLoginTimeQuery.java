/*
 * Pairs a preset tag literal with the userId passed to the constructor, with both keys set through
 * @SerializedName.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class UpdateLoginTimeQuery {

    @SerializedName("tag")
    public String tag = "lgh";
    @SerializedName("userId")
    public String userId;

    public UpdateLoginTimeQuery(String userId) {
        this.userId = userId;
    }
}

/*
 * Sends a single key spelled Tag, capitalized, with a fixed default.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class SetInviteViewedQuery {

    @SerializedName("Tag")
    public String Tag = "lgh";
}

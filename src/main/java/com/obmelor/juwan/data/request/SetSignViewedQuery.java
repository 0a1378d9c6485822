/*
 * Same as SetInviteViewedQuery: one capitalized Tag key with a preset value.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class SetSignViewedQuery {

    @SerializedName("Tag")
    public String Tag = "lgh";
}

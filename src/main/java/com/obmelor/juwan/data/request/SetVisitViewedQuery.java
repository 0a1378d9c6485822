/*
 * One lowercase tag key, preset to view, unlike its capitalized Tag siblings.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class SetVisitViewedQuery {
    @SerializedName("tag")
    public String tag = "view";

}

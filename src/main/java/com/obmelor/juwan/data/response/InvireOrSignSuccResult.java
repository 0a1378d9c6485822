/*
 * Reply to a successful invite or sign, holding the created record's id and an int money amount.
 */
package com.obmelor.juwan.data.response;

import com.google.gson.annotations.SerializedName;

public class InvireOrSignSuccResult {

    /**
     * id : 4d3f79e4-847d-11e8-916e-80fa5b6b83af
     * money : 30000
     */

    @SerializedName("id")
    public String id;
    @SerializedName("money")
    public int money;
}

/*
 * Single id field, sent under the key id and set by the constructor.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class GetOneUserInfoQuery {

    @SerializedName("id")
    public String id;

    public GetOneUserInfoQuery(String id) {
        this.id = id;
    }
}

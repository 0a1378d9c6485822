/*
 * Builds one-entry userIds and signIds lists from the two constructor IDs. reqType is 1 here and 2
 * in RefuseSignQuery, which is the only difference between the two payloads.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgreeSignQuery {
    @SerializedName("reqType")
    public int reqType = 1;

    @SerializedName("userIds")
    public List<String> userIds = new ArrayList<>();

    @SerializedName("signIds")
    public List<String> signIds;

    public AgreeSignQuery(String userId, String signId) {
        this.userIds.add(userId);
        this.signIds = new ArrayList<>();
        this.signIds.add(signId);
    }
}

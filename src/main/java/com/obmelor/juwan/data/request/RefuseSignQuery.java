/*
 * Mirror of AgreeSignQuery with reqType 2 instead of 1; the constructor builds one-entry userIds
 * and signIds lists from the two given IDs.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RefuseSignQuery {
    @SerializedName("reqType")
    public int reqType = 2;

    @SerializedName("userIds")
    public List<String> userIds = new ArrayList<>();

    @SerializedName("signIds")
    public List<String> signIds;

    public RefuseSignQuery(String userId, String signId) {
        this.userIds.add(userId);
        this.signIds = new ArrayList<>();
        this.signIds.add(signId);
    }
}

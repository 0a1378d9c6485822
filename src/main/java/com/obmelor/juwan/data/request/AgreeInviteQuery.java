/*
 * Builds a JSON payload with reqType fixed at 1 and one-entry userIds and inviteIds lists, each
 * filled from the single pair of IDs given to the constructor.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AgreeInviteQuery {
    @SerializedName("reqType")
    public int reqType = 1;

    @SerializedName("userIds")
    public List<String> userIds = new ArrayList<>();

    @SerializedName("inviteIds")
    public List<String> inviteIds;

    public AgreeInviteQuery(String userId,String inviteId){
        this.userIds.add(userId);
        this.inviteIds = new ArrayList<>();
        this.inviteIds.add(inviteId);
    }
}

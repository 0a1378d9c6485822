/*
 * Same shape as AgreeInviteQuery, but reqType is 2; one user ID and one invite ID fill the two
 * lists.
 */
package com.obmelor.juwan.data.request;

import java.util.ArrayList;
import java.util.List;

public class RefuseInviteQuery {
    public int reqType = 2;

    public List<String> userIds = new ArrayList<>();

    public List<String> inviteIds;

    public RefuseInviteQuery(String userId, String inviteId) {
        this.userIds.add(userId);
        this.inviteIds = new ArrayList<>();
        this.inviteIds.add(inviteId);
    }
}

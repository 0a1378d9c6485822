/*
 * Two construction modes: the ID form puts the same value in single_id and as the only ids entry,
 * while the boolean form sets is_all and leaves ids empty and single_id null.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteInvitesQuery {
    /**
     * 邀约ID
     * ids
     * 是否全部删除
     * is_all true:全部删除
     * is_all false:指定删除
     */
    @SerializedName("ids")
    public List<String> ids = new ArrayList<>();

    @SerializedName("single_id")
    public String singleId;

    @SerializedName("is_all")
    public boolean isAll;

    public DeleteInvitesQuery(String id) {
        this.singleId = id;
        this.ids.add(id);
    }

    public DeleteInvitesQuery(boolean isAll) {
        this.isAll = isAll;
    }
}

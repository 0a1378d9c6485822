/*
 * Paged query for one ID: the constructor wraps that ID in a new one-element ids list, so the JSON
 * always carries a list.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetVisitorQuery {
    /**
     * ids
     * userId
     * pageNum
     * 页码
     */
    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("ids")
    public List<String> ids;

    public GetVisitorQuery(int pageNum, String id) {
        this.pageNum = pageNum;
        this.ids = new ArrayList<>();
        this.ids.add(id);
    }

}

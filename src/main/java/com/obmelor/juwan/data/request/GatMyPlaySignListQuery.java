/*
 * Paged list query: the constructor stores pageNum and the caller's ids list, which is kept by
 * reference, not copied.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GatMyPlaySignListQuery {

    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("ids")
    public List<String> ids;

    public GatMyPlaySignListQuery(int pageNum, List<String> ids) {
        this.pageNum = pageNum;
        this.ids = ids;
    }

}

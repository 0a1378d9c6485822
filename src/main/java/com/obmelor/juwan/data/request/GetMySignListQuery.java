/*
 * Takes a page number and an ID list from the constructor as given; it has the same JSON shape as
 * GetMyPlayQuery and NormalQuery.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMySignListQuery {

    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("ids")
    public List<String> ids;

    public GetMySignListQuery(int pageNum, List<String> ids) {
        this.pageNum = pageNum;
        this.ids = ids;
    }
}

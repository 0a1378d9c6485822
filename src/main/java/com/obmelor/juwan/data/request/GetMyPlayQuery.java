/*
 * Carries a page number and a caller-owned ID list; the list is stored by reference, so a null
 * list passes through unchanged.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyPlayQuery {

    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("ids")
    public List<String> ids;

    public GetMyPlayQuery(int pageNum, List<String> ids) {
        this.pageNum = pageNum;
        this.ids = ids;
    }

}

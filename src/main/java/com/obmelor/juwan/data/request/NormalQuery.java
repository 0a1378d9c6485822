/*
 * Generic page-plus-IDs payload; the no-argument constructor leaves pageNum at 0 and ids null for
 * callers to fill.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NormalQuery {

    @SerializedName("pageNum")
    public int pageNum;

    @SerializedName("ids")
    public List<String> ids;

    public NormalQuery(){

    }
    public NormalQuery(int pageNum, List<String> ids){
        this.pageNum = pageNum;
        this.ids = ids;
    }
}

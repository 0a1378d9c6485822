/*
 * Same shape as DeleteMediaInfoQuery: one ID goes into ids at construction, and isDelete keeps its
 * default of false until the caller changes it.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeletePlayQuery {
    /**
     * 设置ID
     * ids
     * 是否删除
     * isDelete
     */
    @SerializedName("ids")
    public List<String> ids = new ArrayList<>();


    @SerializedName("isDelete")
    public boolean isDelete;

    public DeletePlayQuery(String id){
        this.ids.add(id);
    }
}

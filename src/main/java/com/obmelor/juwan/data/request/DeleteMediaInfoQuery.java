/*
 * The constructor adds one ID to the pre-built ids list, and isDelete is sent as false unless the
 * caller sets it.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeleteMediaInfoQuery {

    /**
     * 相片和视频的信息ID
     * ids
     * 是否删除
     * isDelete
     */
    @SerializedName("ids")
    public List<String> ids = new ArrayList<>();

    @SerializedName("isDelete")
    public boolean isDelete;

    public DeleteMediaInfoQuery(String id){
        this.ids.add(id);
    }

}

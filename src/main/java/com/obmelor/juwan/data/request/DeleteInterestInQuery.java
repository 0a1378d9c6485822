/*
 * Keeps the caller's ID list by reference, so later changes to that list show up here; isDelete
 * stays false unless set.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteInterestInQuery {

    /**
     * 记录ID
     * ids
     * 是否删除
     * isDelete
     */

    @SerializedName("ids")
    public List<String> ids;


    @SerializedName("isDelete")
    public boolean isDelete;


    public DeleteInterestInQuery (List<String> ids){
        this.ids = ids;
    }


}

/*
 * Puts one user ID into ids and sets pageNum to an explicit 0; callers can change pageNum after
 * construction.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetInterestInfoQuery {

    /**
     * ids
     * 用户ID
     * pageNum
     */

    @SerializedName("ids")
    public List<String> ids = new ArrayList<>();

    @SerializedName("pageNum")
    public int pageNum = 0;


    public GetInterestInfoQuery (String userId){
        this.ids.add(userId);
    }

}

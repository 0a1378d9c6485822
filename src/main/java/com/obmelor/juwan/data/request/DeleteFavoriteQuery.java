/*
 * Holds the one ID from the constructor in ids. isDelete defaults to false, and no annotations
 * rename the keys.
 */
package com.obmelor.juwan.data.request;

import java.util.ArrayList;
import java.util.List;

public class DeleteFavoriteQuery {
    /**
     * 设置ID
     * ids
     * 是否删除
     * isDelete
     */
    public List<String> ids = new ArrayList<>();

    public boolean isDelete;

    public DeleteFavoriteQuery(String id){
        this.ids.add(id);
    }
}

/*
 * Unlike the list-based queries, ids here is one String, not a list.
 */
package com.obmelor.juwan.data.request;

public class GetUserAllInviteQuery {

    public int pageNum;

    public String ids;

    public GetUserAllInviteQuery(int pageNum, String id) {
        this.pageNum = pageNum;
        this.ids = id;
    }
}

/*
 * Paged ID-list query with getType fixed at 1; GetMyInviteQuery has the same shape with 0.
 */
package com.obmelor.juwan.data.request;

import java.util.List;

public class GetInvitedMyListQuery {

    public int getType = 1;

    public int pageNum;

    public List<String> ids;

    public GetInvitedMyListQuery(int pageNum, List<String> ids) {
        this.pageNum = pageNum;
        this.ids = ids;
    }
}

/*
 * Paged ID-list query whose getType is 0, the counterpart of GetInvitedMyListQuery's 1.
 */
package com.obmelor.juwan.data.request;

import java.util.List;

public class GetMyInviteQuery {

    public int getType = 0;

    public int pageNum;

    public List<String> ids;

    public GetMyInviteQuery(int pageNum, List<String> ids) {
        this.pageNum = pageNum;
        this.ids = ids;
    }


}

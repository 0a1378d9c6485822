/*
 * Page number plus one ID held as a plain String in ids.
 */
package com.obmelor.juwan.data.request;

public class GetUserAllSignQuery {

    public GetUserAllSignQuery(int pageNum, String id) {
        this.pageNum = pageNum;
        this.ids = id;
    }

    public int pageNum;

    public String ids;
}

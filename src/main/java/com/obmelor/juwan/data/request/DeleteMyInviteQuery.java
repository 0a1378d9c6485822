/*
 * Bare holder of an ID list and a flag, both set directly by callers.
 */
package com.obmelor.juwan.data.request;

import java.util.List;

public class DeleteMyInviteQuery {

    public List<String> ids;
    public boolean isDelete;
}

/*
 * Wraps a list of CreateMediaInfoQuery entries under the key list; the given list reference is
 * stored, not copied.
 */
package com.obmelor.juwan.data.request;

import java.util.List;

public class BatchMediaInfoQuery {

    public List<CreateMediaInfoQuery> list;

    public BatchMediaInfoQuery(List<CreateMediaInfoQuery> list) {
        this.list = list;
    }
}

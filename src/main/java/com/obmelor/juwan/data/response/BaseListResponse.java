/*
 * Adds a list payload under the "data" key to OriginResponse's status fields.
 */
package com.obmelor.juwan.data.response;

import java.util.List;

public class BaseListResponse<T> extends OriginResponse {
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}

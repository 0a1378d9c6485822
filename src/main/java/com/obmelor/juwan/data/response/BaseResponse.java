/*
 * Adds a single payload of type T under the "data" key to OriginResponse's status fields.
 */
package com.obmelor.juwan.data.response;

public class BaseResponse<T> extends OriginResponse {
    public T data;

    public T getData() {
        return data;
    }
}

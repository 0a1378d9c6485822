/*
 * Same single tag field and default literal as GetUploadToken.
 */
package com.obmelor.juwan.data.request;

public class GetUploadTokenQuery {
    /**
     * 标签信息
     */
    public String tag = "lgh";
}

/*
 * Holds only a tag string that starts at a fixed literal value.
 */
package com.obmelor.juwan.data.request;

public class GetUploadToken {

    public String tag = "lgh";
}

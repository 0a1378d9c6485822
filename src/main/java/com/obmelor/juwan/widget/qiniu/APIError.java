/*
 * Keeps the status code and error text as fields and joins them in the message: 500 and "bad" give
 * "500: bad".
 */
package com.obmelor.juwan.widget.qiniu;

/**
 * A failed Qiniu upload: the status code and error text of its ResponseInfo.
 */
public class APIError extends Exception {

    public int statusCode;
    public String error;

    public APIError(int statusCode, String error) {
        super(statusCode + ": " + error);
        this.statusCode = statusCode;
        this.error = error;
    }
}

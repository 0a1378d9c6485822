/*
 * Unchecked, so it can be thrown from stream callbacks without a throws clause; code keeps the
 * server's numeric code beside the message.
 */
package com.obmelor.juwan.http.exception;

/**
 * A response whose ret is not "success": the server's code and message.
 */
public class ServerException extends RuntimeException {
    public int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

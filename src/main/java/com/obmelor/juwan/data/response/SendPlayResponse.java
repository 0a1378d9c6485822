/*
 * Reply to sending a play; Gson fills playId from the key of the same name.
 */
package com.obmelor.juwan.data.response;

public class SendPlayResponse {
    public String playId;
}

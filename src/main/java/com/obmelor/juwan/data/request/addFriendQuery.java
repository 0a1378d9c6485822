/*
 * Gson request body that pairs a sender and a receiver user id under snake_case keys. It has no
 * constructor, so callers assign both public fields before sending it.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class addFriendQuery {

    /**
     * from_user_id : 20180720-f6ee-87d2bd9b801df5a78118e9f409b0
     * to_user_id : 20180720-f6ee-87d2bd9b801df5a78118e9f409b1
     */

    @SerializedName("from_user_id")
    public String from_user_id;
    @SerializedName("to_user_id")
    public String to_user_id;
}

/*
 * Request body for a visit record, built from the target user's id with a fixed visitText.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class VisitQuery {

    /**
     * toUserId : c1d1c460-846b-11e8-916e-80fa5b6b83af
     * visitText : 查看了你的主页
     * backup :
     */

    @SerializedName("toUserId")
    public String toUserId;
    @SerializedName("visitText")
    public String visitText;
    @SerializedName("backup")
    public String backup;

    /**
     * This is the only constructor; backup is never set here and stays null.
     */
    public VisitQuery(String userId) {
        this.toUserId = userId;
        this.visitText = "查看了你的主页";
    }
}

/*
 * Interest record payload with two ways to build it: the two-argument constructor fills only
 * userId and extendId, while the empty one leaves every field for the caller to set.
 */
package com.obmelor.juwan.data.request;

import com.google.gson.annotations.SerializedName;

public class CreateInterestListQuery {

    /**
     * 用户ID
     * userId
     * interestId
     * 兴趣ID
     * extendId
     * 自定义兴趣值
     * interText
     * 备用
     * backup
     */

    @SerializedName("userId")
    public String userId;

    @SerializedName("interestId")
    public String interestId;

    @SerializedName("extendId")
    public String extendId;

    @SerializedName("backup")
    public String backup;

    @SerializedName("interText")
    public String interText;

    /**
     * interestId, backup and interText stay null here.
     */
    public CreateInterestListQuery(String userId, String extendId) {
        this.userId = userId;
        this.extendId = extendId;
    }

    public CreateInterestListQuery(){

    }

}

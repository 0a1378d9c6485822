/*
 * Carries just the userId given to its constructor.
 */
package com.obmelor.juwan.data.request;

public class GetUserCoinQuery {

    public String userId;

    public GetUserCoinQuery(String userId) {
        this.userId = userId;
    }
}

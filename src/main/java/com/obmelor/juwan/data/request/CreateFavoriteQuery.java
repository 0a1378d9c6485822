/*
 * Carries a single target user ID, toUserId, set once by the constructor.
 */
package com.obmelor.juwan.data.request;

public class CreateFavoriteQuery {

    public String toUserId;

    public CreateFavoriteQuery(String toUserId) {
        this.toUserId = toUserId;
    }
}

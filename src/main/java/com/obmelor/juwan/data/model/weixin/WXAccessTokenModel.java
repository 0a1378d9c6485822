/*
 * Fields are named exactly as the JSON keys so they map without annotations; only the token and
 * openid have getters.
 */
package com.obmelor.juwan.data.model.weixin;

/**
 * The WeChat sns/oauth2/access_token answer.
 */
public class WXAccessTokenModel {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

/*
 * Carries the WeChat profile fields under their JSON key names. It is Serializable, so it can be
 * put into an Intent or Bundle as an extra. toString prints every field, including nulls.
 */
package com.obmelor.juwan.data.model.weixin;

import java.io.Serializable;

/**
 * The WeChat sns/userinfo answer.
 */
public class WXUserModel implements Serializable {
    public String openid;
    public String nickname;
    public int sex;
    public String headimgurl;
    public String unionid;

    public String getOpenid() {
        return openid;
    }

    @Override
    public String toString() {
        return "WXUserModel{openid='" + openid + "', nickname='" + nickname + "', sex=" + sex
                + ", headimgurl='" + headimgurl + "', unionid='" + unionid + "'}";
    }
}

/*
 * Forwards alias requests to JPush. handleAction ignores anything not marked as an alias action,
 * then sets or deletes the alias, passing along the caller's sequence number so JPush's reply can
 * be matched to the request.
 */
package com.obmelor.juwan.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Runs push tag/alias requests. Each request carries its sequence number; action 2 binds the alias,
 * action 3 removes it.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    public static int sequence = 1;

    public static TagAliasOperatorHelper mInstance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * The sequence parameter, not the static field, is what JPush receives.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        // Actions other than 2 and 3 are dropped silently; delete needs no alias value.
        if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        } else if (tagAliasBean.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}

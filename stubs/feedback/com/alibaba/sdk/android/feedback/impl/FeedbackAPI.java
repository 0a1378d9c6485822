// Stand-in for Alibaba's FeedbackAPI (a feedback service, not served): it records the app key,
// secret and back icon it is given.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

public class FeedbackAPI {

    public static Application application;
    public static String appKey;
    public static String appSecret;
    public static int backIcon;

    /**
     * Only stores the values; unlike the real SDK, nothing is set up and no feedback service is
     * contacted.
     */
    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
        appSecret = secret;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }
}

/*
 * Lazily builds one shared OkHttpClient by passing a fresh builder to
 * ApiModule.createOkHttpClient, then returns that same client on every later call. Both methods
 * are synchronized, so concurrent first calls build only one.
 */
package com.obmelor.juwan.network;

import com.obmelor.juwan.di.module.ApiModule;

import okhttp3.OkHttpClient;

/**
 * Holds one OkHttpClient, built like ApiModule's, for the calls made outside Retrofit.
 */
public class NetWorkManger {
    public static NetWorkManger mInstance;
    public OkHttpClient okHttpClient;

    public static synchronized NetWorkManger getInstance() {
        if (mInstance == null) {
            mInstance = new NetWorkManger();
        }
        return mInstance;
    }

    public synchronized OkHttpClient createOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new ApiModule().createOkHttpClient(new OkHttpClient.Builder());
        }
        return okHttpClient;
    }
}

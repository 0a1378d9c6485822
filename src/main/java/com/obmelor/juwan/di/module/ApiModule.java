/*
 * Creates the networking objects behind ApiService. createOkHttpClient builds an OkHttp client
 * with a header interceptor, request logging, a 50 MB disk cache, timeouts, the platform's default
 * certificate checks and a per-host cookie store. createRetrofit binds a Retrofit builder to that
 * client, a base URL, Gson conversion and RxJava 2 call adaptation, and createApiService turns the
 * resulting Retrofit into the ApiService implementation. The ApiModule_Provide* factories call
 * these methods in that order: builders first, then client, then Retrofit, then ApiService.
 */
package com.obmelor.juwan.di.module;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.Constants;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {

    /**
     * Retrofit builds the implementation from the annotated methods of the ApiService interface,
     * using the base URL, client and factories set in createRetrofit.
     */
    public ApiService createApiService(Retrofit retrofit){
        return retrofit.create(ApiService.class);
    }

    public OkHttpClient.Builder createOkHttpBuilder(){
        return new OkHttpClient.Builder();
    }

    public Retrofit.Builder createRetrofitBuilder(){
        return new Retrofit.Builder();
    }

    public Retrofit createRetrofit(Retrofit.Builder retrofitBuilder,OkHttpClient okHttpClient) {
        // Uses the server address returned by Constants.server for the given default; callers that
        // need another host call the three-argument overload instead.
        return createRetrofit(retrofitBuilder,okHttpClient,Constants.server("http://www.server.example:8884"));
    }

    public final Retrofit createRetrofit(Retrofit.Builder retrofitBuilder,OkHttpClient okHttpClient,
                                    String serverUrl) {
        // Mutates the builder that was passed in, so the caller should hand in a fresh builder for
        // each Retrofit it wants.
        retrofitBuilder.baseUrl(serverUrl);
        retrofitBuilder.client(okHttpClient);
        // Gson turns JSON bodies into the declared return types, and the RxJava 2 adapter lets
        // ApiService methods return RxJava 2 types instead of Call.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }

    public OkHttpClient createOkHttpClient(OkHttpClient.Builder okHttpBuilder) {
        // Log信息拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request line and the response status, size and time, with no headers
        // or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        SSLSocketFactory sslSocketFactory = null;
        try {
            //使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception ex) {
            LogHelper.e("NetworkManger", ex.getMessage());
        }

        //设置缓存
        File cacheFile = new File(Constants.netCacheDir);
        // 1024 * 1024 * 50 = 52,428,800 bytes, the most OkHttp will keep under
        // Constants.netCacheDir.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50); //50Mb 缓存的大小
        // 该拦截器没有加到下面的客户端中
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                //检查网络、没网则在网络请求数据前加FORCE_CACHE，有网则什么都不加
                if (!Utils.isNetworkAvailable()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                Response response = chain.proceed(request);
                if (Utils.isNetworkAvailable()) {
                    //网络时候的请求：根据需求设置有网络时请求数据的缓存时间
                    int maxAge = 0; // 为0的时候不读取缓存 需要获取最新的数据
                    response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    //没有网络时候设置缓存时间
                    int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                    response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Runs for every request sent through this client and attaches the current value
                // from DataHelper.getToken() as the Authorization header, read fresh on each
                // request.
                Request request = chain.request().newBuilder().addHeader("Authorization", DataHelper.getToken()).build();
                return chain.proceed(request);
            }
        };

        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request only after the Authorization header has been added.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(loggingInterceptor)//日志,所有的请求响应度看到
                .cache(cache)//添加缓存
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .sslSocketFactory(sslSocketFactory)
                .cookieJar(new CookieJar() {
                    // Lives as long as the client and is shared by all its calls; cookies are kept
                    // only in memory and keyed by host name alone, so they are lost when the
                    // client is dropped.
                    public final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // A host with no stored cookies gets an empty list rather than null, as
                        // OkHttp expects from a CookieJar.
                        return cookies != null ? cookies : new ArrayList<>();
                    }

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the whole stored list for the host, so a later response from
                        // the same host overwrites earlier cookies instead of merging with them.
                        cookieStore.put(url.host(), cookies);
                    }
                })
                .build();
    }
}

/*
 * Builds the Api proxy once, on first request, under a synchronized getter; Gson converts bodies
 * and the RxJava2 adapter makes each method return an Observable.
 */
package com.soldania.crypto.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例
 */
public class RetrofitUtil {
    //服务端地址（本机的服务）
    public static final String BASE_URL = "http://localhost:8090/";

    private static RetrofitUtil instance;
    private final Api api;

    private RetrofitUtil() {
        // Retrofit requires the base URL to end with a slash so that the relative paths in Api
        // resolve under it.
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    /**
     * Returns the same proxy on every call.
     */
    public Api Api() {
        return api;
    }
}

/*
 * Builds the Retrofit client of the market server once per process and exposes it as getCKApi. The
 * OkHttp client gives up after 15 seconds to connect or 15 to read. Gson turns bodies into beans,
 * and the RxJava2 adapter makes each KApi method return an Observable.
 */
package com.dalbetra.klinechart.request.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class KRequestManager {
    // the market server (the stub server on this machine)
    public static final String BASE_URL = "http://localhost:8090/market/";

    /**
     * volatile, so a thread that sees a non-null instance in the unlocked check also sees its
     * fully built client.
     */
    private static volatile KRequestManager instance;

    public final KApi getCKApi;

    private KRequestManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        getCKApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(KApi.class);
    }

    /**
     * Double-checked lock: the second null check inside the lock stops two racing threads from
     * each building a client.
     */
    public static KRequestManager getInstance() {
        if (instance == null) {
            synchronized (KRequestManager.class) {
                if (instance == null) {
                    instance = new KRequestManager();
                }
            }
        }
        return instance;
    }
}

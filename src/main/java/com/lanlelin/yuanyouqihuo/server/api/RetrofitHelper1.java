/*
 * Lazily creates a second shared Retrofit client for a separate backend and hands out
 * RetrofitService1 implementations. Its base URL comes from the yuanyouqihuo.config system
 * property with a fixed fallback. Responses are parsed with Gson and returned as RxJava
 * Observables.
 */
package com.lanlelin.yuanyouqihuo.server.api;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper1 {

    private static RetrofitHelper1 instance = null;
    OkHttpClient client = new OkHttpClient();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit retrofit = null;

    private RetrofitHelper1() {
        init();
    }

    /**
     * Needs no context, so every caller gets the same instance built on the first call.
     */
    public static RetrofitHelper1 getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper1();
        }
        return instance;
    }

    private void init() {
        initRetrofit();
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yuanyouqihuo.config", "http://backend.example/"))
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Returns a fresh proxy each time, backed by the shared Retrofit instance.
     */
    public RetrofitService1 getService() {
        return retrofit.create(RetrofitService1.class);
    }
}

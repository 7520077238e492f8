/*
 * Lazily creates one shared Retrofit client and hands out RetrofitService implementations bound to
 * it. The base URL comes from the yuanyouqihuo.api system property, falling back to a fixed
 * address. Gson parses the response bodies, and calls come back as RxJava Observables.
 */
package com.lanlelin.yuanyouqihuo.server.api;

import android.content.Context;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private Context context;
    private static RetrofitHelper instance = null;
    OkHttpClient client = new OkHttpClient();
    GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private Retrofit retrofit = null;

    private RetrofitHelper(Context context) {
        this.context = context;
        init();
    }

    /**
     * Only the first caller's context is stored; later calls return the existing instance and
     * ignore their argument.
     */
    public static RetrofitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitHelper(context);
        }
        return instance;
    }

    private void init() {
        initRetrofit();
    }

    private void initRetrofit() {
        // Endpoint paths in RetrofitService are relative, so they resolve under the index.php/
        // segment; the trailing slash is what lets Retrofit append them.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("yuanyouqihuo.api", "http://203.0.113.10/index.php/"))
                .client(client)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call creates a new service proxy, but all proxies share this one Retrofit and OkHttp
     * client.
     */
    public RetrofitService getService() {
        return retrofit.create(RetrofitService.class);
    }
}

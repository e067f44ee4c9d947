/*
 * Shares one OkHttpClient, with XInterceptor on every request, across all Retrofit instances it
 * builds. getInstance creates the single holder lazily. getRetrofit then builds a Retrofit with
 * Gson conversion and RxJava 2 call adapters.
 */
package com.jalrolio.common.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the given host; the system property "api.host", when set, replaces the host given.
 */
public class XApi {

    private static XApi instance;
    private OkHttpClient client;

    private XApi() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new XInterceptor())
                .build();
    }

    /**
     * synchronized keeps two threads from each building a client on first use.
     */
    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /**
     * Builds a new Retrofit on each call, so callers that want to reuse it must keep the result.
     */
    public Retrofit getRetrofit(String host) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.host", host))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

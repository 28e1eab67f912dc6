/*
 * Builds and caches the Retrofit behind Api_RvcS_Event_Utils, with its own OkHttpClient and
 * Retrofit's default callback executor.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public final class Api_RvcS_Event_Client {

    private static Retrofit retrofit = null;

    /**
     * Same timeouts as Api_RvcS_Client, but a separate client, so no connection pool is shared
     * with it.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(650, TimeUnit.SECONDS)
            .build();

    /**
     * Only the first baseUrl takes effect; later arguments are ignored.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

/*
 * Builds and caches the two Retrofit instances behind Api_RvcS_Utils. They share one OkHttpClient
 * and post every callback to the Android main looper.
 */
package com.cydarix.lite.randomvideo.livechatcall.Api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public final class Api_RvcS_Client {

    /**
     * Each is built lazily on its first request and kept for the life of the process.
     */
    private static Retrofit retrofit = null, retrofitAlt = null;

    /**
     * Shared by both instances, so they share its connection pool and timeouts: one minute to
     * connect, ten minutes to read and 650 seconds to write.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(650, TimeUnit.SECONDS)
            .build();

    /** Callbacks run on the main thread, as Retrofit does by itself only when it sees a Dalvik VM. */
    private static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    /**
     * baseUrl is used only on the first call; later calls return the cached instance and ignore
     * their argument. Retrofit rejects a base URL whose path does not end in a slash.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .callbackExecutor(mainThread)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Same caching rule as getRetrofit, but kept in a separate field, so the two can point at
     * different base URLs.
     */
    public static Retrofit getRetrofitAlt(String baseUrl) {
        if (retrofitAlt == null) {
            retrofitAlt = new Retrofit.Builder()
                    .client(okHttpClient)
                    .callbackExecutor(mainThread)
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitAlt;
    }
}

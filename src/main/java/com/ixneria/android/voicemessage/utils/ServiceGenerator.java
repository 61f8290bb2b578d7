/*
 * Creates Retrofit service proxies for a fixed base URL, converting JSON with Gson.
 */
package com.ixneria.android.voicemessage.utils;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    private static final String API_BASE_URL = "http://www.api-host.example";

    private static final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    private static final Retrofit.Builder builder = new Retrofit.Builder().baseUrl(API_BASE_URL).addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass) {
        // Each call builds a new OkHttpClient and a new Retrofit instance from the shared static
        // builders.
        return builder.client(httpClient.build()).build().create(serviceClass);
    }
}

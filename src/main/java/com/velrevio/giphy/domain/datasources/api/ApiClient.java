/*
 * Builds the Retrofit service for the GIF API, backed by an OkHttp disk cache when a Context is
 * available. The constructor stores the key, creates the cache-control interceptor and sets up the
 * cache once. getService then assembles a fresh client and Retrofit on every call. Calls are
 * subscribed on the RxJava io scheduler.
 */
package com.velrevio.giphy.domain.datasources.api;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ApiClient {
    private static final String API_CACHE_DIR_NAME = "giphy_list_api";
    private static final int CACHE_SIZE = 10 * 1024 * 1024; //10 MB

    private String apiKey;
    private Cache cache;
    private CacheControlInterceptor cacheControlInterceptor;

    public ApiClient(String apiKey, Context context) {
        this.apiKey = apiKey;

        cacheControlInterceptor = new CacheControlInterceptor(context);
        setupApiCache(context);
    }

    public String getApiKey() {
        return this.apiKey;
    }

    private void setupApiCache(Context context) {
        if(cache != null) return;
        File cacheDir = getApiCacheDirectory(context);

        // With a null Context there is no directory, so cache stays null and requests go out
        // without a disk cache.
        if(cacheDir != null) {
            cache = new Cache(cacheDir, CACHE_SIZE);
        }
    }

    private File getApiCacheDirectory(Context context) {
        File apiCacheDirectory = null;

        if(context != null) {
            apiCacheDirectory = new File(context.getCacheDir(), API_CACHE_DIR_NAME);
        }

        return apiCacheDirectory;
    }

    private Retrofit getRetrofit() {

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        // Request URLs carry the API key as a query parameter, so nothing is logged
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpBuilder.addInterceptor(loggingInterceptor);

        // The cache-control interceptor is added only alongside a cache.
        if(cache != null) {
            okHttpBuilder.cache(cache);

            if(cacheControlInterceptor != null) {
                okHttpBuilder.addInterceptor(cacheControlInterceptor);
            }
        }

        // Gson reads only fields marked @Expose, so a model field without the annotation stays at
        // its default after parsing.
        GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();

        // The giphy.api.url system property can override the domain. The appended slash lets the
        // relative search path, which has no leading slash, resolve under it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("giphy.api.url", ApiUrls.DOMAIN_URL) + "/")
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));

        return builder.build();
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit; ApiDataSource calls it once and keeps the
     * result.
     */
    public ApiService getService() {
        return getRetrofit().create(ApiService.class);
    }
}

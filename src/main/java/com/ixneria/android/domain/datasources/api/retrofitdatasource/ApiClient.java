/*
 * Builds Retrofit ApiService instances, each over a fresh OkHttpClient, with Gson conversion and
 * RxJava call adapters. getService() targets the build type's base URL and adds the authorization
 * header. The two-argument form lets the caller pick another base URL and decide whether the
 * header is attached.
 */
package com.ixneria.android.domain.datasources.api.retrofitdatasource;

import com.google.gson.GsonBuilder;
import com.ixneria.android.core.common.constants.BuildTypes;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.domain.datasources.api.retrofitdatasource.interceptors.AuthorizationHeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class ApiClient {

    private final String authToken;
    private final ApiUrls apiUrls;
    private final boolean isDebug;

    public ApiClient(KeychainProvider keychainProvider) {
        // The token is read only once, here, so a token that changes later is not seen by this
        // instance's services.
        this.authToken = keychainProvider.getChatToken();
        String buildType = "release";
        // With buildType fixed to "release", isDebug is false and the body-logging interceptor is
        // not added.
        this.isDebug = BuildTypes.valueOf(buildType) != BuildTypes.release;
        this.apiUrls = new ApiUrls(buildType);
    }

    private Retrofit getRetrofit(String baseUrl, boolean isAuthenticated) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (isDebug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(logging);
        }

        // Only fields marked @Expose are read or written, so response model fields without it keep
        // their default values.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .excludeFieldsWithoutExposeAnnotation();

        // Added after the logging interceptor, so any logged request would not yet carry the
        // authorization header.
        if (isAuthenticated) {
            httpClientBuilder.addInterceptor(new AuthorizationHeaderInterceptor(authToken));
        }

        // Calls returned as Observables are subscribed on the io scheduler.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory
                        .create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory
                        .createWithScheduler(Schedulers.io()))
                .build();
    }

    public ApiService getService() {
        return getRetrofit(apiUrls.getApiBaseUrl(), true).create(ApiService.class);
    }

    public ApiService getService(String baseUrl, boolean isAuthenticated) {
        return getRetrofit(baseUrl, isAuthenticated).create(ApiService.class);
    }
}

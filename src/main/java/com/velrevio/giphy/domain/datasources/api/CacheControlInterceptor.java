/*
 * OkHttp interceptor that checks connectivity on every request and forces the cache when no
 * connected active network is found; otherwise the request passes through unchanged.
 */
package com.velrevio.giphy.domain.datasources.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network, answers from the response cache only.
 */
public class CacheControlInterceptor implements Interceptor {

    private final Context context;

    public CacheControlInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isOnline()) {
            // With FORCE_CACHE, OkHttp answers only from the cache, and when nothing cached fits
            // it returns a 504 response instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    private boolean isOnline() {
        // A null context or a missing connectivity service counts as online, so requests then go
        // out untouched.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}

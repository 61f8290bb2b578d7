/*
 * OkHttp interceptor that fixes one bearer token at construction and adds it to every request it
 * sees. To change the token, build a new interceptor.
 */
package com.ixneria.android.domain.datasources.api.retrofitdatasource.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: Bearer <token>" to every request; a null token adds nothing.
 */
public class AuthorizationHeaderInterceptor implements Interceptor {

    private final String authToken;

    public AuthorizationHeaderInterceptor(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (authToken == null) {
            return chain.proceed(request);
        }
        // header() replaces any Authorization header already on the request rather than adding a
        // second one.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + authToken).build());
    }
}

/*
 * Creates accounts through the REST API. createUserWithEmail posts username, email, password and
 * role to /v1.0/users. createGuestUser posts a guest body to /v1.0/guest. Each public method pairs
 * with an overload of the private getBody, which the compiler picks by request type, and passes
 * the built request and its expected entity class to the inherited getEntityResponse.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.model.entities.GuestUserCredentialsEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.RegisterNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implement [com.ixneria.android.core.model.network.RegisterNetworkProvider] for http requests
 */

public class RegisterOkHttpAdapter extends OkHttpAdapter implements RegisterNetworkProvider {
    public RegisterOkHttpAdapter(
            KeychainProvider keychainProvider,
            HttpClient httpClient,
            ApiParser apiParser,
            ResourceManager resourceManager,
            PackageManager packageManager,
            DateUtils dateUtils,
            HttpCallStorageProvider httpStorageProvider) {
        // Forwards every collaborator to OkHttpAdapter and keeps no fields of its own.
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityResponse<UserEntity> createUserWithEmail(CreateUserWithEmail.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(this.basePath + "/v1.0/users")
                .setHeaders(this.getHeaders())
                .setBody(this.getBody(request))
                .build();
        // The response is parsed as a UserEntity, not as a credentials type; only createGuestUser
        // expects GuestUserCredentialsEntity.
        return this.getEntityResponse(httpRequest, UserEntity.class);
    }

    /**
     * Email and password are sent as their toString() forms, so the body holds text whatever their
     * declared types are. userName and role are stored as they are.
     */
    private String getBody(CreateUserWithEmail.Request request) {
        try {
            JSONObject body = new JSONObject()
                    .accumulate("username", request.userName)
                    .accumulate("email", request.email.toString())
                    .accumulate("password", request.password.toString())
                    .accumulate("role", request.role);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<GuestUserCredentialsEntity> createGuestUser(CreateGuestUser.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/guest")
                .setBody(this.getBody(request))
                .setHeaders(this.getHeaders())
                .build();
        return this.getEntityResponse(httpRequest, GuestUserCredentialsEntity.class);
    }

    /**
     * "is_pomaika" is always sent as false; only the language comes from the request. For example,
     * language "es" yields {"is_pomaika":false,"language":"es"}.
     */
    private String getBody(CreateGuestUser.Request request) {
        try {
            JSONObject body = new JSONObject()
                    .accumulate("is_pomaika", false)
                    .accumulate("language", request.getLanguage());
            return body.toString();
        } catch (JSONException e) {
            // Same fallback as the other overload: the trace is printed and null is returned as
            // the body.
            e.printStackTrace();
        }
        return null;
    }
}

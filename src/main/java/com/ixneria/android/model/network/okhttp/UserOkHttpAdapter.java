/*
 * Sends the user account calls as HTTP requests built with OkHttpAdapter helpers: sign-in,
 * sign-out, profile reads and changes, password change and recovery, and account deletion. Each
 * public method picks an HTTP method and a URL under basePath, sets headers and, where needed, a
 * JSON body. The body comes from one of the overloaded getBody methods, which Java picks at
 * compile time from the request's type. Calls that return an entity go through getEntityResponse.
 * The rest call httpClient.invoke directly, ignore the reply and map HttpClientException to
 * NetworkProviderException. Only signIn uses getHeadersWithoutAuth, and every other request here
 * uses getHeaders.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserDescription;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.core.model.entities.AuthEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOkHttpAdapter extends OkHttpAdapter implements UserNetworkProvider {

    public UserOkHttpAdapter(KeychainProvider keychainProvider,
                             HttpClient httpClient,
                             ApiParser apiParser,
                             ResourceManager resourceManager,
                             PackageManager packageManager,
                             DateUtils dateUtils,
                             HttpCallStorageProvider httpCallStorageProvider) {

        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<AuthEntity> signIn(SignIn.Request request) throws NetworkProviderException {
        // The parsed AuthEntity is only returned to the caller and is not stored anywhere in this
        // method.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/users/login")
                .setHeaders(getHeadersWithoutAuth())
                .setBody(getSignInBody(request))
                .build();

        return getEntityResponse(httpRequest, AuthEntity.class);
    }

    /**
     * email and password are passed through toString(), so a null value throws a
     * NullPointerException that the JSONException catch does not handle. A JSONException yields a
     * null body.
     */
    private String getSignInBody(SignIn.Request request) {
        try {
            final JSONObject jsonObject = new JSONObject()
                    .accumulate("email", request.email.toString())
                    .accumulate("password", request.password.toString());
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    @Override
    public EntityResponse<UserEntity> getUserMe(BaseRequest request) throws NetworkProviderException {
        // getUserMe and read are the only requests in this class that set a cache time (SHORT_CACHE).
        // The update methods set none.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/users/me")
                .setHeaders(getHeaders())
                .setCacheTime(SHORT_CACHE)
                .build();

        return getEntityResponse(httpRequest, UserEntity.class);
    }

    @Override
    public EntityResponse<UserEntity> read(String id) throws NetworkProviderException {
        // The id is appended to the path as given, so an id of "42" gives a URL ending in
        // "/v1.0/users/42".
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/users/" + id)
                .setHeaders(getHeaders())
                .setCacheTime(SHORT_CACHE)
                .build();

        return getEntityResponse(httpRequest, UserEntity.class);
    }

    @Override
    public BaseResponse delete(EntityRequest request) throws NetworkProviderException {
        // The reply body is ignored, and an empty BaseResponse signals that the DELETE went
        // through.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.DELETE)
                .setUrl(basePath + "/v1.0/users/" + request.id)
                .setHeaders(getHeaders())
                .build();
        try {
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException exception) {
            throw getNetworkProviderException(exception);
        }
    }

    @Override
    public BaseResponse signOut(SignOut.Request request) throws NetworkProviderException {
        // The push token and platform go in the body, built by the getBody(SignOut.Request)
        // overload.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/users/logout")
                .setBody(getBody(request))
                .setHeaders(getHeaders()).
                build();

        try {
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException exception) {
            throw getNetworkProviderException(exception);
        }
    }

    /**
     * Builds the sign-out body with "push_token" and "platform". A JSONException leaves it null.
     */
    private String getBody(SignOut.Request request) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .accumulate("push_token", request.pushToken)
                    .accumulate("platform", request.platform);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public EntityResponse<UserEntity> changeUsername(ChangeUserName.Request request) throws NetworkProviderException {
        // The body is built before the shared PATCH request is assembled, and a null body from a
        // JSONException goes through unchecked.
        HttpRequest httpRequest = prepareUpdateUserRequest(request.userId, getBody(request));
        return getEntityResponse(httpRequest, UserEntity.class);
    }

    /**
     * Shared by changeUsername, changeUserEmail and updateNotificationsToken, which all send
     * a PATCH to the user's URL. The body may be null when its builder caught a JSONException.
     */
    private HttpRequest prepareUpdateUserRequest(String userId, String body) throws NetworkProviderException {
        return new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/users/" + userId)
                .setHeaders(getHeaders())
                .setBody(body)
                .build();
    }

    /**
     * The body holds only the "username" key.
     */
    private String getBody(ChangeUserName.Request request) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .accumulate("username", request.username);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public EntityResponse<UserEntity> changeUserEmail(ChangeUserEmail.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = prepareUpdateUserRequest(request.userId, getBody(request));
        return getEntityResponse(httpRequest, UserEntity.class);
    }

    /**
     * The email passes through toString(), so a null email throws a NullPointerException rather
     * than returning null.
     */
    private String getBody(ChangeUserEmail.Request request) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .accumulate("email", request.email.toString());
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public BaseResponse changeUserPassword(ChangeUserPassword.Request request) throws NetworkProviderException {
        // Password changes go to a "/changePassword" sub-path of the user URL instead of the
        // shared PATCH helper, and the caller gets no entity back.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/users/" + request.userId + "/changePassword")
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build();
        try {
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException exception) {
            throw getNetworkProviderException(exception);
        }
    }

    /**
     * Both "old_password" and "password" pass through toString(), so either being null throws a
     * NullPointerException that is not caught here.
     */
    private String getBody(ChangeUserPassword.Request request) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .accumulate("old_password", request.oldPassword.toString())
                    .accumulate("password", request.password.toString());
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public BaseResponse changeUserDescription(ChangeUserDescription.Request request) throws NetworkProviderException {
        // Sends a PATCH to the same URL that prepareUpdateUserRequest builds, but builds it inline
        // and answers with an empty BaseResponse rather than a parsed UserEntity.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/users/" + request.userId)
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build();
        try {
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException exception) {
            throw getNetworkProviderException(exception);
        }
    }

    /**
     * The body holds only "description", taken as given from the request.
     */
    private String getBody(ChangeUserDescription.Request request) {
        try {
            final JSONObject jsonObject = new JSONObject()
                    .accumulate("description", request.description);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public EntityResponse<UserEntity> updateNotificationsToken(UpdateNotifications.Request request) throws NetworkProviderException {
        // The user id is read from request.id here, while the other update requests read
        // request.userId.
        HttpRequest httpRequest = prepareUpdateUserRequest(request.id, getBody(request));
        return getEntityResponse(httpRequest, UserEntity.class);
    }

    /**
     * Sends "push_token", "push_preview" and "platform" together in one body, with each value
     * taken as given.
     */
    private String getBody(UpdateNotifications.Request request) {
        try {
            JSONObject jsonObject = new JSONObject()
                    .accumulate("push_token", request.pushToken)
                    .accumulate("push_preview", request.preview)
                    .accumulate("platform", request.platform);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public BaseResponse forgotPassword(ForgotPassword.Request request) throws NetworkProviderException {
        // Password recovery posts to "/v1.0/passwords/recovery", outside the users path, yet it
        // still uses getHeaders and not getHeadersWithoutAuth.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/passwords/recovery")
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build();

        try {
            httpClient.invoke(httpRequest);
            return new BaseResponse();

        } catch (HttpClientException exception) {
            throw getNetworkProviderException(exception);
        }
    }

    /**
     * The email passes through toString(), so a null email throws before any JSON is built.
     */
    private String getBody(ForgotPassword.Request request) {
        try {
            final JSONObject jsonObject = new JSONObject()
                    .accumulate("email", request.email.toString());
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }
}

/*
 * Shared base for the API adapters: it builds headers, manages the bearer token, stores GET
 * responses, and turns HTTP failures into NetworkProviderException. Subclasses build an
 * HttpRequest with getHeaders() and pass it to getEntityResponse or getEntityListResponse. Those
 * first try a stored copy keyed by URL, then call the network, then parse with apiParser.
 * basePath, the keychain token and the storage provider are shared by every call made through one
 * instance.
 */
package com.ixneria.android.model.network.okhttp;

import android.os.Build;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.common.error.entities.ErrorHandler;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.AuthEntity;
import com.ixneria.android.core.model.entities.Entity;
import com.ixneria.android.core.model.entities.HttpCallEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkHttpAdapter {

    /**
     * Cache times are compared with differences between dateUtils.getCurrentDate().getTime()
     * values, so they use those units: 10000, 600000 and 3600000.
     */
    public static final int SHORT_CACHE = 10000;
    public static final int MEDIUM_CACHE = 60 * SHORT_CACHE;
    public static final int LONG_CACHE = 6 * MEDIUM_CACHE;

    public static final int NETWORK_ERROR_CODE = 502;

    protected KeychainProvider keychainProvider;

    protected HttpClient httpClient;
    protected ApiParser apiParser;
    private ResourceManager resourceManager;
    private PackageManager packageManager;
    protected DateUtils dateUtils;

    private HttpCallStorageProvider httpCallStorageProvider;

    /**
     * The UTC zone is set in the constructor, so dates are written as UTC wall time regardless of
     * the device zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    protected String basePath;

    public OkHttpAdapter(KeychainProvider keychainProvider,
                  HttpClient httpClient,
                  ApiParser apiParser,
                  ResourceManager resourceManager,
                  PackageManager packageManager,
                  DateUtils dateUtils,
                  HttpCallStorageProvider httpCallStorageProvider) {
        this.keychainProvider = keychainProvider;
        this.httpClient = httpClient;
        this.apiParser = apiParser;
        this.resourceManager = resourceManager;
        this.packageManager = packageManager;
        this.dateUtils = dateUtils;
        this.httpCallStorageProvider = httpCallStorageProvider;
        this.basePath = ApiConstant.getBaseURL("release");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * For calls made before a token exists. This avoids getAccessToken, which could otherwise
     * start a token request.
     */
    protected Map<String, String> getHeadersWithoutAuth() throws NetworkProviderException {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent());
        return headers;
    }

    /**
     * Calling this can trigger a blocking token request through getAccessToken, which may throw
     * NetworkProviderException.
     */
    protected Map<String, String> getHeaders() throws NetworkProviderException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", getAccessToken());
        headers.put("User-Agent", getUserAgent());
        return headers;
    }

    /**
     * The result has the form "App/<fixed suffix> (model; Android <sdk>; Scale / HxW); Locale /
     * lang; Region / country; TimeZone / id;". Note that height comes before width.
     */
    private String getUserAgent() {
        Locale locale = resourceManager.getLocale();
        return packageManager.getAppName()
                + "/71"
                + " (" + Build.MODEL + "; Android " + Build.VERSION.SDK_INT + "; Scale / " + resourceManager.getScreenHeight() + "x" + resourceManager.getScreenWidth() + ")"
                + "; Locale / " + locale.getLanguage()
                + "; Region / " + locale.getCountry()
                + "; TimeZone / " + Calendar.getInstance().getTimeZone().getID()
                + ";";
    }

    NetworkProviderException getNetworkProviderException(HttpClientException e) {
        ErrorHandler errorHandler = getErrorHandler(e);
        return new NetworkProviderException(errorHandler);
    }

    /**
     * There are three outcomes. An empty or null message gives the key "api_error_internal_error"
     * with the HTTP code. A JSON body gives its "error_code" and "detail". Anything else falls to
     * the catch.
     */
    private ErrorHandler getErrorHandler(HttpClientException e) {
        ErrorHandler errorHandler = new ErrorHandler();
        try {
            if (e.getMessage() == null || e.getMessage().isEmpty()) {
                com.ixneria.android.core.common.error.entities.Error error = new com.ixneria.android.core.common.error.entities.Error("api_error_internal_error", e.getCode());
                if (e.getCode() == ServerErrorCodes.INTERNAL_SERVER_ERROR) {
                    error.setKey("api_error_internal_error");
                }
                errorHandler.add(error);
            } else {
                // JSONObject.get throws JSONException when a key is missing, so a JSON body
                // without "error_code" or "detail" also reaches the catch branch.
                JSONObject responseJsonObject = new JSONObject(e.getMessage());
                String code = (String) responseJsonObject.get("error_code");
                String message = (String) responseJsonObject.get("detail");
                com.ixneria.android.core.common.error.entities.Error error = new com.ixneria.android.core.common.error.entities.Error(code, message, e.getCode());
                errorHandler.add(error);
            }
        } catch (JSONException ex) {
            // Message is not an API error body
            com.ixneria.android.core.common.error.entities.Error error = new com.ixneria.android.core.common.error.entities.Error(e.getMessage(), e.getCode());
            // In the catch branch, the raw message becomes the key. For INTERNAL_SERVER_ERROR
            // only, the key is replaced with "no_connection_available_message".
            if (e.getCode() == ServerErrorCodes.INTERNAL_SERVER_ERROR) {
                error.setKey("no_connection_available_message");
            }
            errorHandler.add(error);
        }
        return errorHandler;
    }

    /**
     * A token is fetched only when the keychain returns null. Any stored token is used as it is,
     * with no expiry check here.
     */
    protected String getAccessToken() throws NetworkProviderException {
        if (!checkAccessToken()) {
            // Sent without headers; the credentials go as request params.
            HttpRequest request = new HttpRequest.Builder()
                    .setMethod(HttpRequest.Method.POST)
                    .setUrl(basePath + "/v1.0/auth/token")
                    .addParam("email", ApiConstant.getPublicKey("release"))
                    .addParam("password", ApiConstant.getSecretKey("release"))
                    .build();
            try {
                String response = httpClient.invoke(request);
                AuthEntity authEntity = apiParser.parseToEntity(response, AuthEntity.class);
                // The token is saved before the return line reads it back, so the header uses the
                // freshly stored value.
                keychainProvider.saveToken(authEntity.getAccessToken());
            } catch (HttpClientException e) {
                throw getNetworkProviderException(e);
            }
        }
        return "Bearer " + keychainProvider.getToken();
    }

    private boolean checkAccessToken() {
        return keychainProvider.getToken() != null;
    }


    /**
     * Joins the items with commas and no spaces, so ["a","b","c"] gives "a,b,c" and an empty list
     * gives "".
     */
    String getCommaSeparatedString(List<String> items) {
        String commaSeparated = "";
        boolean first = true;
        for (String item : items) {
            if (!first) commaSeparated += ",";
            first = false;
            commaSeparated += item;
        }
        return commaSeparated;
    }

    /**
     * Like getCommaSeparatedString, but each date is first formatted with the UTC "yyyy-MM-dd
     * HH:mm:ss" pattern.
     */
    String getCommaSeparatedStringFromDates(List<Date> items) {
        String commaSeparated = "";
        boolean first = true;
        for (Date item : items) {
            if (!first) commaSeparated += ",";
            first = false;
            commaSeparated += dateFormat.format(item);
        }
        return commaSeparated;
    }

    protected <S extends Entity> EntityResponse<S> getEntityResponse(HttpRequest request, Class<S> clazz) throws NetworkProviderException {
        EntityResponse<S> response = new EntityResponse<>();
        // A stored copy takes priority; the network is called only when no fresh stored GET
        // response exists.
        String result = getResponseFromNetworkCache(request);
        if (result == null) {
            result = getResponseFromNetwork(request);
        }
        response.entity = apiParser.parseToEntity(result, clazz);
        if (response.entity != null) {
            return response;
        } else {
            // The message is not JSON, so getErrorHandler takes its catch branch and uses
            // "malformed API response" as the key with BAD_SERVER_RESPONSE as the code.
            throw getNetworkProviderException(new HttpClientException("malformed API response", ServerErrorCodes.BAD_SERVER_RESPONSE));
        }
    }

    // Cached GET response is used while it is younger than the request's cache time
    private String getResponseFromNetworkCache(HttpRequest request) {
        try {
            HttpCallEntity entity = (HttpCallEntity) httpCallStorageProvider.read(request.getUrl()).entity;
            // Example: stored at 1000, now 9000, cache time 10000 gives an age of 8000, so the
            // stored copy is used. Non-GET requests always return null here.
            if (request.getMethod() == HttpRequest.Method.GET && entity != null &&
                    dateUtils.getCurrentDate().getTime() - entity.getUpdatedDate() <= request.getCacheTime()) {
                return entity.getResponse();
            }
        } catch (StorageProviderException ignored) {
        }
        return null;
    }

    // GET responses are stored; other methods drop the stored entry for the URL
    private String getResponseFromNetwork(HttpRequest request) throws NetworkProviderException {
        // If the network call succeeds but storage then throws, the network result is still
        // returned.
        String result = "";
        try {
            result = httpClient.invoke(request);
            if (request.getMethod() == HttpRequest.Method.GET) {
                HttpCallEntity entity = new HttpCallEntity();
                entity.setId(request.getUrl());
                entity.setResponse(result);
                entity.setUpdatedDate(dateUtils.getCurrentDate().getTime());
                httpCallStorageProvider.createOrUpdate(entity);
            } else {
                // A non-GET call to a URL removes any stored GET response under that exact URL, so
                // the next GET to it goes to the network.
                httpCallStorageProvider.recycle(request.getUrl());
            }
        } catch (HttpClientException e) {
            throw getNetworkProviderException(e);
        } catch (StorageProviderException e) {
            e.printStackTrace();
        }
        return result;
    }

    <S extends Entity> EntityListResponse<S> getEntityListResponse(HttpRequest request, Type type, Class<S> clazz) throws NetworkProviderException {
        EntityListResponse<S> response = new EntityListResponse<>();
        String result = getResponseFromNetworkCache(request);
        if (result == null) {
            result = getResponseFromNetwork(request);
        }
        // Unlike getEntityResponse, there is no null check here; whatever parseToEntityList
        // returns is passed through.
        response.entities = apiParser.parseToEntityList(result, type, clazz);
        return response;
    }

    /**
     * For {a=1, b=2} the result is "?a=1&b=2", in the map's iteration order. An empty map gives
     * "". Keys and values are inserted as given.
     */
    protected String formatQueryParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (String key : params.keySet()) {
            sb.append("&").append(key).append("=").append(params.get(key));
        }
        // Every entry starts with "&", so swapping the first character for "?" produces the query
        // prefix.
        if (sb.length() > 0) sb.replace(0, 1, "?");
        return sb.toString();
    }
}

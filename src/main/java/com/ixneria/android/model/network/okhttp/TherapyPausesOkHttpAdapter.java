/*
 * Builds the HTTP requests for the therapy pause ("breaks") endpoints and passes them to helpers
 * inherited from OkHttpAdapter, which send them and turn the replies into entities or a
 * NetworkProviderException. list sends a filtered, paged GET. create POSTs a JSON body that
 * getBody builds from the request. delete sends a DELETE straight through httpClient. basePath,
 * getHeaders and httpClient all come from the parent class, so each request's host and headers are
 * decided there.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.TherapyPauses.CreateTherapyPause;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpClientException;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TherapyPausesOkHttpAdapter extends OkHttpAdapter implements TherapyPausesNetworkProvider {

    /**
     * All seven collaborators go unchanged to the parent constructor, and this class keeps no
     * state of its own.
     */
    public TherapyPausesOkHttpAdapter(KeychainProvider keychainProvider,
                                      HttpClient httpClient,
                                      ApiParser apiParser,
                                      ResourceManager resourceManager,
                                      PackageManager packageManager,
                                      DateUtils dateUtils,
                                      HttpCallStorageProvider httpCallStorageProvider) {

        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityListResponse<TherapyPauseEntity> list(EntityListRequest request) throws NetworkProviderException {
        String filtersQuery = formatQueryParams(request.params);
        // The page size is joined with '&' right after the filter string, so the URL relies on
        // that string having opened the query. With a size of 20 the URL ends in "/v1.0/breaks"
        // plus the filters plus "&page_size=20".
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/breaks" + filtersQuery + "&page_size=" + request.size)
                .setHeaders(getHeaders())
                .build();

        // The anonymous TypeToken subclass keeps the generic type ArrayList<TherapyPauseEntity>,
        // which erasure would otherwise lose, so the reply can be parsed as a list of that entity.
        return getEntityListResponse(
                httpRequest,
                new TypeToken<ArrayList<TherapyPauseEntity>>() {}.getType(),
                TherapyPauseEntity.class
        );
    }

    @Override
    public EntityResponse<TherapyPauseEntity> create(CreateTherapyPause.Request request) throws NetworkProviderException {
        // Unlike the list and delete URLs, the create URL ends in a slash.
        return getEntityResponse(
                new HttpRequest.Builder()
                        .setMethod(HttpRequest.Method.POST)
                        .setUrl(basePath + "/v1.0/breaks/")
                        .setHeaders(getHeaders())
                        .setBody(getBody(request))
                        .build(),
                TherapyPauseEntity.class
        );
    }

    /**
     * Builds the JSON for create. On a JSONException it prints the stack trace and returns null,
     * and that null is what reaches setBody.
     */
    private String getBody(CreateTherapyPause.Request request) {
        try {
            // Each key is new on a fresh JSONObject, so accumulate stores each value as put would,
            // without wrapping it in an array.
            JSONObject jsonObject = new JSONObject()
                    .accumulate("start_at", request.startDate)
                    .accumulate("duration", request.duration)
                    .accumulate("customer_uuid", request.customerId)
                    .accumulate("reason_uuid", request.reasonId);
            return jsonObject.toString();
        } catch (JSONException exception) {
            exception.printStackTrace();

        }
        return null;
    }

    @Override
    public BaseResponse delete(EntityRequest request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.DELETE)
                .setUrl(basePath + "/v1.0/breaks/"+ request.id)
                .setHeaders(getHeaders())
                .build();
        try {
            // The reply to the DELETE is not read, so success just means the call returned without
            // an HttpClientException.
            httpClient.invoke(httpRequest);
            return new BaseResponse();
        } catch (HttpClientException exception) {
            // An HttpClientException becomes the NetworkProviderException the interface declares,
            // and other exceptions pass through unchanged.
            throw getNetworkProviderException(exception);
        }
    }
}

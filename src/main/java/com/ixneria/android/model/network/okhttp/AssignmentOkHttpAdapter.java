/*
 * Sends assignment calls to the REST API through the shared OkHttpAdapter helpers. list fetches a
 * paged list of AssignmentEntity, and assign posts a customer id for the current user. Both build
 * an HttpRequest from basePath and the headers returned by getHeaders. list hands its request to
 * getEntityListResponse for parsing, while assign invokes the HTTP client directly and keeps no
 * data from the response.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.AssignmentEntity;
import com.ixneria.android.core.model.network.AssignmentNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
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

public class AssignmentOkHttpAdapter extends OkHttpAdapter implements AssignmentNetworkProvider {

    public AssignmentOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityListResponse<AssignmentEntity> list(EntityListRequest request) throws NetworkProviderException {
        // formatQueryParams turns the request's parameter map into the query string. The paging
        // values are then appended with '&', so for size 20 and page 3 the URL ends with that
        // string followed by &page_size=20&page=3.
        String params = formatQueryParams(request.params);
        // The TypeToken passes the parser the generic type ArrayList<AssignmentEntity>, which
        // erasure would otherwise lose. The cast narrows the return type of the inherited method.
        return (EntityListResponse<AssignmentEntity>) getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/assignments" + params + "&page_size=" + request.size + "&page=" + request.page)
                .setHeaders(getHeaders())
                .build(), new TypeToken<ArrayList<AssignmentEntity>>() {
        }.getType(), AssignmentEntity.class);
    }

    @Override
    public BaseResponse assign(AssignCustomer.Request request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/users/me/assign")
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build();
        // The response body is never read, and success is shown only by returning an empty
        // BaseResponse. An HttpClientException is rethrown as a NetworkProviderException through
        // getNetworkProviderException, so callers see one exception type.
        try {
            httpClient.invoke(httpRequest);
        } catch (HttpClientException e) {
            throw getNetworkProviderException(e);
        }
        return new BaseResponse();
    }

    /**
     * Builds a one-field JSON body such as {"customer_uuid":"abc"}. If building the JSON throws,
     * the stack trace is printed and null is returned as the body.
     */
    private String getBody(AssignCustomer.Request request) {
        try {
            return new JSONObject().accumulate("customer_uuid", request.id).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Reads and toggles the fast assignment setting at /v1.0/therapists/me. read sends a GET and
 * update sends a PATCH. Both use the inherited headers and getEntityResponse to parse the reply as
 * a FastAssignmentEntity, so each call returns the setting as the server reports it after the
 * request.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;
import com.ixneria.android.core.model.network.FastAssignmentNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FastAssignmentOkHttpAdapter extends OkHttpAdapter implements FastAssignmentNetworkProvider {

    public FastAssignmentOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<FastAssignmentEntity> read(BaseRequest request) throws NetworkProviderException {
        // Nothing from the request argument is used here; the path is fixed and no body or cache
        // time is set.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/therapists/me")
                .setHeaders(getHeaders())
                .build(), FastAssignmentEntity.class);
    }

    @Override
    public EntityResponse<FastAssignmentEntity> update(UpdateFastAssignment.Request request) throws NetworkProviderException {
        // Update targets the same path as read, so the PATCH reply is parsed into the same entity
        // type, and callers can use it in place of a fresh read.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/therapists/me")
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build(), FastAssignmentEntity.class);
    }

    /**
     * Sends only the fast_assignment flag, for example {"fast_assignment":true}. On a
     * JSONException the trace is printed and null is returned as the body.
     */
    private String getBody(UpdateFastAssignment.Request request) {
        try {
            return new JSONObject().accumulate("fast_assignment", request.enabled).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

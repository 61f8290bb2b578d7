/*
 * Reads customers and updates their phone number through the /v1.0/customers endpoints, using the
 * inherited request builder, headers and response parsers. A customer can be read by its own id,
 * or by user id. In the user-id case the API returns a filtered list, which this class reduces to
 * one entity. The phone update sends a PATCH with a single JSON field and returns the customer as
 * parsed from the reply.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.common.error.constants.ServerErrorCodes;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.network.CustomerNetworkProvider;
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

public class CustomerOkHttpAdapter extends OkHttpAdapter implements CustomerNetworkProvider {

    public CustomerOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<CustomerEntity> readByUserId(GetCustomer.Request request) throws NetworkProviderException {
        // The lookup by user id goes through the list endpoint with a user_uuid filter, so the
        // reply is first parsed as ArrayList<CustomerEntity>.
        EntityListResponse<CustomerEntity> response = (EntityListResponse<CustomerEntity>) getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/customers?user_uuid=" + request.userId)
                .setHeaders(getHeaders())
                .build(), new TypeToken<ArrayList<CustomerEntity>>() {
        }.getType(), CustomerEntity.class);
        // Only the first match is returned, and any further entries are ignored. A null or empty
        // list becomes a NetworkProviderException built from an HttpClientException carrying
        // ServerErrorCodes.NOT_FOUND. Callers therefore handle a missing customer through the same
        // exception path as a failed request.
        if (response.entities != null && response.entities.size() > 0) {
            EntityResponse<CustomerEntity> entityResponse = new EntityResponse<>();
            entityResponse.entity = response.entities.get(0);
            return entityResponse;
        } else {
            throw getNetworkProviderException(new HttpClientException("Customer not found", ServerErrorCodes.NOT_FOUND));
        }
    }

    @Override
    public EntityResponse<CustomerEntity> read(GetCustomer.Request request) throws NetworkProviderException {
        // read puts the customer id in the path and parses the reply directly as one
        // CustomerEntity, without going through a list.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/customers/" + request.id)
                .setHeaders(getHeaders())
                .build(), CustomerEntity.class);
    }

    @Override
    public EntityResponse<CustomerEntity> updatePhoneNumber(ChangeUserPhone.Request request) throws NetworkProviderException {
        // Only the phone number is sent in the PATCH, and the customer returned is the one the
        // server reports after the change.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/customers/" + request.id)
                .setHeaders(getHeaders())
                .setBody(getBody(request))
                .build(), CustomerEntity.class);
    }

    /**
     * Produces a body such as {"phone_number":"555"}. On a JSONException the trace is printed and
     * null is returned as the body.
     */
    private String getBody(ChangeUserPhone.Request request) {
        try {
            return new JSONObject().accumulate("phone_number", request.phoneNumber).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

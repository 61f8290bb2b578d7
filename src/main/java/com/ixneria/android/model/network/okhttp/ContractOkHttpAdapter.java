/*
 * Maps contract operations onto the /v1.0/contracts endpoints: fetch one contract, list contracts,
 * sign one, sign all, and create pending contracts for a contracted and contractor pair. Each
 * method builds an HttpRequest from basePath and getHeaders. Where a request needs a JSON body, it
 * comes from the getBody overload that matches the request type. The reply is parsed with the
 * inherited getEntityResponse or getEntityListResponse, and the list calls pass a TypeToken so the
 * parser knows the ArrayList<ContractEntity> element type.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.model.entities.contracts.ContractEntity;
import com.ixneria.android.core.model.network.ContractNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractOkHttpAdapter extends OkHttpAdapter implements ContractNetworkProvider {

    public ContractOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<ContractEntity> getContract(GetContract.Request request) throws NetworkProviderException {
        // Only the filters that are supplied go into the map. view is added whenever it is
        // non-null, even if it is empty, while the two ids are skipped when they are null or
        // empty. A HashMap keeps no fixed order, so the order of the parameters in the query
        // string is not fixed either.
        Map<String, String> params = new HashMap<>();
        if (request.view != null)
            params.put("view", request.view);
        if (request.contractedId != null && !request.contractedId.isEmpty())
            params.put("contracted_id", request.contractedId);
        if (request.contractorId != null && !request.contractorId.isEmpty())
            params.put("contractor_id", request.contractorId);

        String queryParams = formatQueryParams(params);
        // The contract id goes into the path and the filters follow it, for example
        // /v1.0/contracts/42 followed by the formatted query string.
        return getEntityResponse(new HttpRequest.Builder().setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/contracts/" + request.id + queryParams)
                .setHeaders(getHeaders())
                .build(), ContractEntity.class);
    }

    @Override
    public EntityListResponse<ContractEntity> list(EntityListRequest request) throws NetworkProviderException {
        String params = formatQueryParams(request.params);
        Logger.log("GetContracts: queryparams -> " + params);
        // List results carry a cache time of 10,000 (10 * 1000), so a repeated list call within
        // that window can be answered from a stored result.
        return getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/contracts" + params)
                .setHeaders(getHeaders())
                .setCacheTime(10 * 1000)
                .build(), new TypeToken<ArrayList<ContractEntity>>() {
        }.getType(), ContractEntity.class);
    }

    @Override
    public EntityResponse<ContractEntity> signContract(SignContract.Request request) throws NetworkProviderException {
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/contracts/" + request.id)
                .setBody(getBody(request))
                .setHeaders(getHeaders())
                .build(), ContractEntity.class);
    }

    /**
     * contractedSigned and contractorSigned are checked against null, so each one is left out of
     * the body when it is unset. A request with neither yields {}. A set value, whether true or
     * false, is sent as given.
     */
    private String getBody(SignContract.Request request) {
        try {
            JSONObject body = new JSONObject();
            if (request.contractedSigned != null)
                body.accumulate("contracted_signed", request.contractedSigned);
            if (request.contractorSigned != null)
                body.accumulate("contractor_signed", request.contractorSigned);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This uses the same /contracts/all path as createPendingContracts, but with PATCH instead
     * of POST.
     */
    @Override
    public EntityListResponse<ContractEntity> signAllContracts(SignAllContracts.Request request) throws NetworkProviderException {
        // Returns the contracts the server sends back after signing, parsed as a ContractEntity
        // list. The cast narrows the return type of the inherited method.
        return (EntityListResponse<ContractEntity>) getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.PATCH)
                .setUrl(basePath + "/v1.0/contracts/all")
                .setBody(getBody(request))
                .setHeaders(getHeaders())
                .setCacheTime(10 * 1000)
                .build(), new TypeToken<ArrayList<ContractEntity>>() {
        }.getType(), ContractEntity.class);
    }

    /**
     * The signed flags here are plain booleans tested for truth, so only true is ever sent and
     * false is simply left out. The ids are sent under *_uuid keys and skipped when they are null
     * or empty. For example, contractedId "a" with contractedSigned true gives an object holding
     * contracted_uuid "a" and contracted_signed true.
     */
    private String getBody(SignAllContracts.Request request) {
        try {
            JSONObject body = new JSONObject();
            if (request.contractedId != null && !request.contractedId.isEmpty())
                body.accumulate("contracted_uuid", request.contractedId);
            if (request.contractedSigned)
                body.accumulate("contracted_signed", true);
            if (request.contractorSigned)
                body.accumulate("contractor_signed", true);
            if (request.contractorId != null && !request.contractorId.isEmpty())
                body.accumulate("contractor_uuid", request.contractorId);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public EntityListResponse<ContractEntity> createPendingContracts(CreatePendingContracts.Request request) throws NetworkProviderException {
        String body = getBody(request);
        return (EntityListResponse<ContractEntity>) getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.POST)
                .setUrl(basePath + "/v1.0/contracts/all")
                .setBody(body)
                .setHeaders(getHeaders())
                .setCacheTime(10 * 1000)
                .build(), new TypeToken<ArrayList<ContractEntity>>() {
        }.getType(), ContractEntity.class);
    }

    /**
     * Both ids are always added, with no check for null or empty, under contracted_uuid and
     * contractor_uuid. The POST reply is parsed as the list of created contracts.
     */
    private String getBody(CreatePendingContracts.Request request) {
        try {
            JSONObject body = new JSONObject();
            body.accumulate("contracted_uuid", request.contracted_id);
            body.accumulate("contractor_uuid", request.contractor_id);
            return body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}

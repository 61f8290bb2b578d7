/*
 * Fetches contract templates, which the API serves under /v1.0/documents, as
 * ContractTemplateEntity objects. getContractTemplate reads one template by the id in the path
 * through getEntityResponse. getContractTemplateList formats the request's parameters into a query
 * string and parses the reply as a list through getEntityListResponse, with a TypeToken supplying
 * the ArrayList element type. Neither call sets a cache time or a body.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;
import com.ixneria.android.core.model.network.ContractTemplateNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

public class ContractTemplateOkHttpAdapter extends OkHttpAdapter implements ContractTemplateNetworkProvider {

    public ContractTemplateOkHttpAdapter(KeychainProvider keychainProvider, HttpClient httpClient, ApiParser apiParser, ResourceManager resourceManager, PackageManager packageManager, DateUtils dateUtils, HttpCallStorageProvider httpCallStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<ContractTemplateEntity> getContractTemplate(EntityRequest request) throws NetworkProviderException {
        // The id is joined into the path as it is, so for id 7 the URL is basePath followed by
        // /v1.0/documents/7.
        return getEntityResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/documents/" + request.id)
                .setHeaders(getHeaders())
                .build(), ContractTemplateEntity.class);
    }

    @Override
    public EntityListResponse<ContractTemplateEntity> getContractTemplateList(EntityListRequest request) throws NetworkProviderException {
        // The whole query string comes from formatQueryParams. Unlike the assignment list, no
        // paging values are appended here, so any page or size must already be in request.params.
        String params = formatQueryParams(request.params);
        return (EntityListResponse<ContractTemplateEntity>) getEntityListResponse(new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/documents" + params)
                .setHeaders(getHeaders())
                .build(), new TypeToken<ArrayList<ContractTemplateEntity>>() {
        }.getType(), ContractTemplateEntity.class);
    }
}

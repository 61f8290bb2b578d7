/*
 * Reads subscription plans from the v2.0 plans endpoints. getPlans lists plans, with filters
 * formatted by the inherited formatQueryParams and paging appended. read fetches one plan by id.
 * Both set the method with the literal 0 instead of a HttpRequest.Method constant, and both parse
 * into SubscriptionPlanRepositoryEntity through the inherited response helpers.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.SubscriptionPlanNetworkProvider;
import com.ixneria.android.core.model.network.SubscriptionPlanRepositoryEntity;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

public class SubscriptionPlanOkHttpAdapter extends OkHttpAdapter implements SubscriptionPlanNetworkProvider {
    public SubscriptionPlanOkHttpAdapter(KeychainProvider keychainProvider,
                                         HttpClient httpClient,
                                         ApiParser apiParser,
                                         ResourceManager resourceManager,
                                         PackageManager packageManager,
                                         DateUtils dateUtils,
                                         HttpCallStorageProvider httpStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityListResponse<SubscriptionPlanRepositoryEntity> getPlans(EntityListRequest request) throws NetworkProviderException {
        // The string from the inherited formatQueryParams goes right after "/v2.0/plans", and
        // paging is always joined with "&". For example, size 20 and page 3 give "/v2.0/plans" +
        // queryParams + "&page_size=20&page=3".
        String queryParams = this.formatQueryParams(request.params);
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(0)
                .setUrl(this.basePath + "/v2.0/plans" + queryParams + "&page_size=" + request.size + "&page=" + request.page)
                .setHeaders(this.getHeaders())
                .build();
        return this.getEntityListResponse(httpRequest,
                new TypeToken<ArrayList<SubscriptionPlanRepositoryEntity>>() {}.getType(),
                SubscriptionPlanRepositoryEntity.class);
    }

    @Override
    public EntityResponse<SubscriptionPlanRepositoryEntity> read(String Id) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(0)
                .setUrl(this.basePath + "/v2.0/plans/" + Id)
                .setHeaders(this.getHeaders())
                .setCacheTime(10 * 60 * 1000)
                .build();
        return this.getEntityResponse(httpRequest, SubscriptionPlanRepositoryEntity.class);
    }

}

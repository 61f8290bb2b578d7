/*
 * Lists therapy pause reasons with one GET to /v1.0/breaks/reasons, parsed into a list of
 * TherapyPauseReasonEntity by the inherited getEntityListResponse.
 */
package com.ixneria.android.model.network.okhttp;

import com.google.gson.reflect.TypeToken;
import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;

public class TherapyPauseReasonOkHttpAdapter extends OkHttpAdapter implements TherapyPausesReasonNetworkProvider {

    public TherapyPauseReasonOkHttpAdapter(KeychainProvider keychainProvider,
                                           HttpClient httpClient,
                                           ApiParser apiParser,
                                           ResourceManager resourceManager,
                                           PackageManager packageManager,
                                           DateUtils dateUtils,
                                           HttpCallStorageProvider httpStorageProvider) {
        // Passes every collaborator to OkHttpAdapter unchanged; this class keeps no fields.
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityListResponse<TherapyPauseReasonEntity> list(EntityListRequest request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(this.basePath + "/v1.0/breaks/reasons")
                .setHeaders(this.getHeaders())
                .build();
        return this.getEntityListResponse(httpRequest,
                new TypeToken<ArrayList<TherapyPauseReasonEntity>>() {}.getType(),
                TherapyPauseReasonEntity.class);
    }
}

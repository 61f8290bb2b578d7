/*
 * Fetches the caller's therapist level with a single GET to /v1.0/therapist_level/me and parses
 * the reply as a TherapistLevelEntity through the inherited getEntityResponse.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.TherapistLevelEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

public class TherapistLevelOkHttpAdapter extends OkHttpAdapter implements TherapistLevelNetworkProvider {

    public TherapistLevelOkHttpAdapter(KeychainProvider keychainProvider,
                                       HttpClient httpClient,
                                       ApiParser apiParser,
                                       ResourceManager resourceManager,
                                       PackageManager packageManager,
                                       DateUtils dateUtils,
                                       HttpCallStorageProvider httpStorageProvider) {
        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpStorageProvider);
    }

    @Override
    public EntityResponse<TherapistLevelEntity> read(BaseRequest request) throws NetworkProviderException {
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(this.basePath + "/v1.0/therapist_level/me")
                .setHeaders(this.getHeaders())
                .build();
        return this.getEntityResponse(httpRequest, TherapistLevelEntity.class);
    }
}

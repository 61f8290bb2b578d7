/*
 * Reads mobile version information with a single GET to basePath + "/v1.0/mobile_versions". The
 * inherited getEntityResponse parses the reply into a VersionEntity.
 */
package com.ixneria.android.model.network.okhttp;

import com.ixneria.android.common.utils.DateUtils;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.VersionEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.VersionNetworkProvider;
import com.ixneria.android.core.model.network.httpclient.HttpClient;
import com.ixneria.android.core.model.network.httpclient.HttpRequest;
import com.ixneria.android.core.model.parsers.ApiParser;
import com.ixneria.android.core.model.storage.HttpCallStorageProvider;
import com.ixneria.android.ui.common.utils.PackageManager;
import com.ixneria.android.ui.common.utils.ResourceManager;

public class VersionOkhttpAdapter extends OkHttpAdapter implements VersionNetworkProvider {

    /**
     * The constructor only forwards its collaborators to OkHttpAdapter.
     */
    public VersionOkhttpAdapter(KeychainProvider keychainProvider,
                                HttpClient httpClient,
                                ApiParser apiParser,
                                ResourceManager resourceManager,
                                PackageManager packageManager,
                                DateUtils dateUtils,
                                HttpCallStorageProvider httpCallStorageProvider) {

        super(keychainProvider, httpClient, apiParser, resourceManager, packageManager, dateUtils, httpCallStorageProvider);
    }

    @Override
    public EntityResponse<VersionEntity> read() throws NetworkProviderException {
        // No headers, body or cache time are set here, unlike the other GETs in these adapters, so
        // the request goes out with whatever the builder uses when nothing is set.
        HttpRequest httpRequest = new HttpRequest.Builder()
                .setMethod(HttpRequest.Method.GET)
                .setUrl(basePath + "/v1.0/mobile_versions")
                .build();

        return getEntityResponse(httpRequest, VersionEntity.class);
    }
}

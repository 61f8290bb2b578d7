/*
 * Reads the current flexo status with a local copy. The ModelRequest given to the request
 * processor supplies a local read from the status storage provider, a network read, and a local
 * update that writes the network entity into storage. localUpdate returns the response from
 * createOrUpdate, not the raw network response, so the refreshed result is what storage reports.
 * Neither the local read nor the storage write uses the incoming request.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.flexo.FlexoStatusEntity;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class FlexoStatusModelProvider extends ModelProvider implements FlexoStatusProvider {
    private FlexoNetworkProvider networkProvider;
    private FlexoStatusStorageProvider storageProvider;

    public FlexoStatusModelProvider(RequestProcessor requestProcessor, FlexoNetworkProvider networkProvider, FlexoStatusStorageProvider storageProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public void readCurrent(BaseRequest request, final EntityResponse<FlexoStatusEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<BaseRequest, EntityResponse<FlexoStatusEntity>>() {
            @Override
            public EntityResponse<FlexoStatusEntity> localRequest(BaseRequest request) throws StorageProviderException {
                // The request is not passed on, because readCurrent takes no arguments, so the
                // local lookup does not depend on it.
                return storageProvider.readCurrent();
            }

            @Override
            public EntityResponse<FlexoStatusEntity> networkRequest(BaseRequest request) throws NetworkProviderException {
                return networkProvider.readCurrentStatus(request);
            }

            @Override
            public EntityResponse<FlexoStatusEntity> localUpdate(EntityResponse<FlexoStatusEntity> networkResponse, EntityResponse<FlexoStatusEntity> localResponse) throws StorageProviderException {
                // Persists only networkResponse.entity and returns the storage provider's
                // response; localResponse plays no part in what gets written.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }
        });
    }
}

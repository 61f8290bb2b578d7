/*
 * Lists therapy pause reasons from both a network provider and a storage provider through the
 * shared RequestProcessor. The single list method builds a ModelRequest in which localRequest
 * reads stored reasons, networkRequest fetches them remotely, and localUpdate writes the fetched
 * list into storage. Apart from the entity type and the provider classes, the flow matches list in
 * TherapyPauseModelProvider.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseReasonProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseReasonEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.TherapyPausesReasonNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.TherapyPauseReasonStorageProvider;

/**
 * Extends the raw ModelProvider type, like TherapyPauseModelProvider. Listing is the only
 * operation: there is no create, update or delete.
 */
public class TherapyPauseReasonModelProvider
        extends ModelProvider
        implements TherapyPauseReasonProvider {

    /**
     * Set once in the constructor; read in localRequest and written in localUpdate.
     */
    private TherapyPauseReasonStorageProvider storageProvider;
    /**
     * Set once in the constructor and used only by networkRequest.
     */
    private TherapyPausesReasonNetworkProvider networkProvider;

    public TherapyPauseReasonModelProvider(RequestProcessor requestProcessor,
                                           TherapyPauseReasonStorageProvider storageProvider,
                                           TherapyPausesReasonNetworkProvider networkProvider) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public void list(final EntityListRequest input, EntityListResponse<TherapyPauseReasonEntity> output) {
        ModelRequest<EntityListRequest, EntityListResponse<TherapyPauseReasonEntity>> modelRequest =
                new ModelRequest<EntityListRequest, EntityListResponse<TherapyPauseReasonEntity>>() {

                    @Override
                    public EntityListResponse<TherapyPauseReasonEntity> localRequest(EntityListRequest request)
                            throws StorageProviderException {
                        // Stored reasons for the request. A StorageProviderException is declared
                        // and left to the caller.
                        return storageProvider.list(request);
                    }

                    @Override
                    public EntityListResponse<TherapyPauseReasonEntity> networkRequest(EntityListRequest request)
                            throws NetworkProviderException {
                        // Remote list; its entities field is what localUpdate writes to storage.
                        return networkProvider.list(request);
                    }

                    @Override
                    public EntityListResponse<TherapyPauseReasonEntity> localUpdate(
                            EntityListResponse<TherapyPauseReasonEntity> networkResponse,
                            EntityListResponse<TherapyPauseReasonEntity> localResponse)
                            throws StorageProviderException {
                        // Stores all entities of networkResponse in a single createOrUpdateList call.
                        // The localResponse argument is not used.
                        return storageProvider.createOrUpdateList(networkResponse.entities);
                    }
                };

        // output is filled by requestProcessor.execute; this method does not touch it.
        requestProcessor.execute(input, output, modelRequest);
    }
}

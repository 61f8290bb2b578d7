/*
 * Reads and updates a customer's clinical history through the shared RequestProcessor, pairing
 * ClinicalHistoryStorageProvider with ClinicalHistoryNetworkProvider. Each call passes a
 * ModelRequest whose overrides supply a storage read, a network call and a storage write, and the
 * processor decides how these are combined. Both operations write the network entity to storage,
 * but only the update returns the stored result.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.UpdateClinicalHistory;
import com.ixneria.android.core.model.entities.ClinicalHistoryEntity;
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class ClinicalHistoryModelProvider extends ModelProvider<ClinicalHistoryEntity> implements ClinicalHistoryProvider {

    private ClinicalHistoryStorageProvider storageProvider;
    private ClinicalHistoryNetworkProvider networkProvider;

    public ClinicalHistoryModelProvider(RequestProcessor requestProcessor,
            ClinicalHistoryStorageProvider storageProvider,
            ClinicalHistoryNetworkProvider networkProvider) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Overrides all three steps, so the processor has a local copy, a network copy and a way to
     * cache the network copy.
     */
    @Override
    public void getClinicalHistory(final EntityRequest request, final EntityResponse<ClinicalHistoryEntity> response) {
        super.requestProcessor.execute(request, response, new ModelRequest<EntityRequest, EntityResponse<ClinicalHistoryEntity>>() {

            @Override
            public EntityResponse<ClinicalHistoryEntity> localRequest(EntityRequest request)
                    throws StorageProviderException {
                // The request's id is looked up as a customer id, not as a clinical-history id.
                return storageProvider.readByCustomerId(request.id);
            }

            @Override
            public EntityResponse<ClinicalHistoryEntity> networkRequest(EntityRequest request)
                    throws NetworkProviderException {
                return networkProvider.getClinicalHistory(request);
            }

            @Override
            public EntityResponse<ClinicalHistoryEntity> localUpdate(EntityResponse<ClinicalHistoryEntity> networkResponse,
                    EntityResponse<ClinicalHistoryEntity> localResponse) throws StorageProviderException {
                // Only networkResponse.entity is stored; localResponse is not read.
                storageProvider.createOrUpdate(networkResponse.entity);
                // Returns the network response itself, so the caller gets the server's copy and
                // the result of createOrUpdate is discarded.
                return networkResponse;
            }
        });
    }

    /**
     * There is no localRequest override, so the update starts from the network call and only its
     * result is written locally.
     */
    @Override
    public void updateClinicalHistory(final UpdateClinicalHistory.Request request,
                                      final EntityResponse<ClinicalHistoryEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<UpdateClinicalHistory.Request, EntityResponse<ClinicalHistoryEntity>>() {

                    @Override
                    public EntityResponse<ClinicalHistoryEntity> networkRequest(
                            UpdateClinicalHistory.Request request) throws NetworkProviderException {
                        return networkProvider.updateClinicalHistory(request);
                    }

                    @Override
                    public EntityResponse<ClinicalHistoryEntity> localUpdate(
                            EntityResponse<ClinicalHistoryEntity> networkResponse,
                            EntityResponse<ClinicalHistoryEntity> localResponse) throws StorageProviderException {
                        // Unlike getClinicalHistory, the caller receives what the storage provider
                        // returns after writing, not the network response.
                        return storageProvider.createOrUpdate(networkResponse.entity);
                    }
                });
    }
}

/*
 * Serves single contract templates and template lists through the shared RequestProcessor,
 * combining ContractTemplateStorageProvider and ContractTemplateNetworkProvider. Both operations
 * supply the same three ModelRequest steps: read from storage, fetch from the network, and write
 * the network result back to storage. In each case the caller receives the storage provider's
 * response after the write, not the raw network one. No needsToFetch or localFetch override is
 * given, so those follow the inherited behavior.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.contracts.ContractTemplateEntity;
import com.ixneria.android.core.model.network.ContractTemplateNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class ContractTemplateModelProvider extends ModelProvider<ContractTemplateEntity> implements ContractTemplateProvider {

    private ContractTemplateNetworkProvider networkProvider;
    private ContractTemplateStorageProvider storageProvider;

    public ContractTemplateModelProvider(RequestProcessor requestProcessor,
                                         ContractTemplateNetworkProvider networkProvider,
                                         ContractTemplateStorageProvider storageProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Storage looks a single template up only by request.id.
     */
    @Override
    public void read(final EntityRequest request, final EntityResponse<ContractTemplateEntity> response) {
       super.requestProcessor.execute(request, response, new ModelRequest<EntityRequest, EntityResponse<ContractTemplateEntity>>() {

            @Override
            public EntityResponse<ContractTemplateEntity> localRequest(EntityRequest request) throws StorageProviderException {
                return storageProvider.read(request.id);
            }

            @Override
            public EntityResponse<ContractTemplateEntity> networkRequest(EntityRequest request) throws NetworkProviderException {
                // Unlike the storage read, the network call receives the whole EntityRequest.
                return networkProvider.getContractTemplate(request);
            }

            @Override
            public EntityResponse<ContractTemplateEntity> localUpdate(EntityResponse<ContractTemplateEntity> networkResponse,
                    EntityResponse<ContractTemplateEntity> localResponse) throws StorageProviderException {
                // Only networkResponse.entity is written; localResponse is not read, and the
                // storage result is what gets returned.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }
        });
    }

    /**
     * The same EntityListRequest is passed to both the storage list and the network list, so both
     * sides answer the same query.
     */
    @Override
    public void getContractTemplateList(
            final EntityListRequest request,
            final EntityListResponse<ContractTemplateEntity> response) {
        super.requestProcessor.execute(request, response, new ModelRequest<EntityListRequest, EntityListResponse<ContractTemplateEntity>>(){

            @Override
            public EntityListResponse<ContractTemplateEntity> localRequest(EntityListRequest request) throws StorageProviderException {
                return storageProvider.list(request);
            }

            @Override
            public EntityListResponse<ContractTemplateEntity> networkRequest(EntityListRequest request) throws NetworkProviderException {
                return networkProvider.getContractTemplateList(request);
            }

            @Override
            public EntityListResponse<ContractTemplateEntity> localUpdate(EntityListResponse<ContractTemplateEntity> networkResponse,
                    EntityListResponse<ContractTemplateEntity> localResponse) throws StorageProviderException {

                // Writes all network entities in one createOrUpdateList call; the local list from
                // localRequest is ignored here.
                return storageProvider.createOrUpdateList(networkResponse.entities);
            }

        });
    }

}

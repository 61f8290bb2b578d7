/*
 * Serves contract reads, lists, pending-contract creation and signing through the shared
 * RequestProcessor, backed by ContractStorageProvider and ContractNetworkProvider. Each public
 * method hands the processor a ModelRequest whose overrides supply a storage read, a network call
 * and a storage write. Every write stores the network entities and returns the storage provider's
 * result. The single read also defines when a local copy counts as incomplete, so a contract
 * without html is fetched again and then saved with its full data. The create and sign operations
 * leave localRequest at the inherited behavior.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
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
import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.ArrayList;

public class ContractModelProvider extends ModelProvider<ContractEntity> implements ContractProvider {

    private ContractStorageProvider storageProvider;
    private ContractNetworkProvider networkProvider;

    public ContractModelProvider(ContractStorageProvider storageProvider,
                                 ContractNetworkProvider networkProvider,
                                 RequestProcessor requestProcessor) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Both localUpdate and localFetch write the same network entity; which one runs is up to the
     * processor, with needsToFetch deciding whether a refetch is needed.
     */
    @Override
    public void read(final GetContract.Request request, final EntityResponse<ContractEntity> response) {
       super.requestProcessor.execute(request, response, new ModelRequest<GetContract.Request, EntityResponse<ContractEntity>>() {

            // The null check on entity must come first, because the later tests call getHtml() on
            // it. Example: a contract with html "" gives true through isEmpty(), while one with
            // any non-empty html gives false.
            @Override
            public boolean needsToFetch(EntityResponse<ContractEntity> response) {
                /* If the contract, or its html, is missing locally, return true so it gets
                 * fetched from network again.
                 */
                return ((response.entity == null) ||
                        (response.entity.getHtml() == null) ||
                        response.entity.getHtml().isEmpty());
            }

            @Override
            public EntityResponse<ContractEntity> localRequest(GetContract.Request request) throws StorageProviderException {
                // Looks the contract up in storage by request.id.
                return storageProvider.read(request.id);
            }

            @Override
            public EntityResponse<ContractEntity> networkRequest(GetContract.Request request)
                    throws NetworkProviderException {
                return networkProvider.getContract(request);
            }

            // The caller gets the storage provider's returned response, not networkResponse
            // itself.
            @Override
            public EntityResponse<ContractEntity> localUpdate(EntityResponse<ContractEntity> networkResponse,
                    EntityResponse<ContractEntity> localResponse) throws StorageProviderException {
                // Writes networkResponse.entity, not localResponse.entity.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }

            @Override
            public EntityResponse<ContractEntity> localFetch(EntityResponse<ContractEntity> networkResponse,
                                                                EntityResponse<ContractEntity> localResponse)
                    throws StorageProviderException {
                /* Updates DB contract with all contract's data, as the contract fetched from
                 * local had not all html and was updated from network.
                 * Returns the enriched contract.
                 */
                return storageProvider.createOrUpdate(networkResponse.entity);
            }
        });
    }

    /**
     * Each step logs a GetContracts line first, so the logs show whether a list came from local
     * storage, the network or a DB update.
     */
    @Override
    public void list(final EntityListRequest request, final EntityListResponse<ContractEntity> response) {
        super.requestProcessor.execute(request, response, new ModelRequest<EntityListRequest, EntityListResponse<ContractEntity>>() {

            @Override
            public EntityListResponse<ContractEntity> localRequest(EntityListRequest request) throws StorageProviderException {
                // The log line is written before the storage read, so it appears even if the read
                // throws StorageProviderException.
                Logger.log("GetContracts: Fetching contracts from local");
                return storageProvider.list(request);
            }

            @Override
            public EntityListResponse<ContractEntity> networkRequest(EntityListRequest request) throws NetworkProviderException {
                Logger.log("GetContracts: Fetching contracts from net");
                return networkProvider.list(request);
            }

            @Override
            public EntityListResponse<ContractEntity> localUpdate(EntityListResponse<ContractEntity> networkResponse,
                    EntityListResponse<ContractEntity> localResponse) throws StorageProviderException {
                Logger.log("GetContracts: updating DB with contracts");
                // The whole network list is written in one call, and the storage provider's
                // response, not the network one, is returned.
                return storageProvider.createOrUpdateList(networkResponse.entities);
            }
        });
    }

    /**
     * Has no storage read of its own: localRequest is left to the inherited default, and new
     * contracts are written once the server creates them.
     */
    @Override
    public void createPendingContracts(final CreatePendingContracts.Request request,
            final EntityListResponse<ContractEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<CreatePendingContracts.Request, EntityListResponse<ContractEntity>>() {

                    @Override
                    public EntityListResponse<ContractEntity> localRequest(CreatePendingContracts.Request request)
                            throws StorageProviderException {
                        // A pass-through to the inherited default, like the other create and sign
                        // requests here.
                        return super.localRequest(request);
                    }

                    @Override
                    public EntityListResponse<ContractEntity> networkRequest(
                            CreatePendingContracts.Request request) throws NetworkProviderException {
                        // A null list from the server is replaced with an empty one, so the
                        // returned response always carries a list for the write step and the
                        // caller.
                        EntityListResponse<ContractEntity> response = networkProvider.createPendingContracts(request);
                        if (response.entities == null){
                            response.entities = new ArrayList<>();
                        }
                        return response;
                    }

                    @Override
                    public EntityListResponse<ContractEntity> localUpdate(EntityListResponse<ContractEntity> networkResponse,
                            EntityListResponse<ContractEntity> localResponse) throws StorageProviderException {
                        // Stores every contract the server created, an empty list included, and
                        // returns the storage result.
                        return storageProvider.createOrUpdateList(networkResponse.entities);
                    }
                });
    }

    /**
     * Signs every contract in one network call, then applies the returned contracts to storage.
     */
    @Override
    public void signAllContracts(final SignAllContracts.Request request,
            final EntityListResponse<ContractEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<SignAllContracts.Request, EntityListResponse<ContractEntity>>() {

                    @Override
                    public EntityListResponse<ContractEntity> localRequest(SignAllContracts.Request request)
                            throws StorageProviderException {
                        return super.localRequest(request);
                    }

                    @Override
                    public EntityListResponse<ContractEntity> networkRequest(SignAllContracts.Request request)
                            throws NetworkProviderException {
                        return networkProvider.signAllContracts(request);
                    }

                    @Override
                    public EntityListResponse<ContractEntity> localUpdate(EntityListResponse<ContractEntity> networkResponse,
                            EntityListResponse<ContractEntity> localResponse) throws StorageProviderException {
                        // Uses updateList rather than the createOrUpdateList used by list and
                        // createPendingContracts; the returned response comes from storage.
                        return storageProvider.updateList(networkResponse.entities);
                    }
                });
    }

    /**
     * Signs one contract on the server and writes the returned entity with createOrUpdate, as read
     * does.
     */
    @Override
    public void signContract(final SignContract.Request request, final EntityResponse<ContractEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<SignContract.Request, EntityResponse<ContractEntity>>() {

                    @Override
                    public EntityResponse<ContractEntity> localRequest(SignContract.Request request) throws StorageProviderException {
                        // Delegates to the inherited ModelRequest default, so this override adds
                        // no behavior of its own.
                        return super.localRequest(request);
                    }

                    @Override
                    public EntityResponse<ContractEntity> networkRequest(SignContract.Request request) throws NetworkProviderException {
                        return networkProvider.signContract(request);
                    }

                    @Override
                    public EntityResponse<ContractEntity> localUpdate(EntityResponse<ContractEntity> networkResponse,
                            EntityResponse<ContractEntity> localResponse) throws StorageProviderException {
                        return storageProvider.createOrUpdate(networkResponse.entity);
                    }
                });
    }

}

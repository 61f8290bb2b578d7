/*
 * Reads customers by user id or by customer id and changes a customer's phone number, all through
 * the shared RequestProcessor backed by CustomerStorageProvider and CustomerNetworkProvider. The
 * two reads differ only in the storage lookup key and the network method. Both write the network
 * entity back to storage and return the stored result. Their localFetch and needsToFetch overrides
 * only call the inherited ModelRequest defaults, keeping the base refetch rules. The phone change
 * has no storage read: it goes to the network, then stores the customer the server returns.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.network.CustomerNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.CustomerStorageProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class CustomerModelProvider extends ModelProvider implements CustomerProvider {

    private CustomerStorageProvider storageProvider;
    private CustomerNetworkProvider networkProvider;

    public CustomerModelProvider(RequestProcessor requestProcessor,
            CustomerStorageProvider storageProvider,
            CustomerNetworkProvider networkProvider) {
        super(requestProcessor);
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
    }

    /**
     * Looks the customer up by the user id carried in the request, whereas read below uses the
     * request's id.
     */
    @Override
    public void readByUserId(final GetCustomer.Request request,
            final EntityResponse<CustomerEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<GetCustomer.Request, EntityResponse<CustomerEntity>>() {
            @Override
            public EntityResponse<CustomerEntity> localRequest(GetCustomer.Request request)
                    throws StorageProviderException {
                return storageProvider.readByUserId(request.userId);
            }

            @Override
            public EntityResponse<CustomerEntity> networkRequest(GetCustomer.Request request)
                    throws NetworkProviderException {
                // The network side receives the whole GetCustomer.Request and uses the user-based
                // lookup.
                return networkProvider.readByUserId(request);
            }

            @Override
            public EntityResponse<CustomerEntity> localUpdate(
                    EntityResponse<CustomerEntity> networkResponse,
                    EntityResponse<CustomerEntity> localResponse)
                    throws StorageProviderException {
                // Stores networkResponse.entity and returns the stored form. localResponse is not read.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }

            @Override
            public EntityResponse<CustomerEntity> localFetch(
                    EntityResponse<CustomerEntity> networkResponse,
                    EntityResponse<CustomerEntity> localResponse)
                    throws StorageProviderException {
                // A pass-through to the inherited default, so any change to refetch behavior
                // belongs in ModelRequest or in this override.
                return super.localFetch(networkResponse, localResponse);
            }

            @Override
            public boolean needsToFetch(EntityResponse<CustomerEntity> response) {
                // The same pass-through: the decision to refetch stays with the inherited
                // needsToFetch.
                return super.needsToFetch(response);
            }
        });
    }


    /**
     * Has the same steps as readByUserId, but storage is keyed by request.id and the network call
     * is read instead of readByUserId.
     */
    @Override
    public void read(final GetCustomer.Request request,
            final EntityResponse<CustomerEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<GetCustomer.Request, EntityResponse<CustomerEntity>>() {
            @Override
            public EntityResponse<CustomerEntity> localRequest(GetCustomer.Request request)
                    throws StorageProviderException {
                return storageProvider.read(request.id);
            }

            @Override
            public EntityResponse<CustomerEntity> networkRequest(GetCustomer.Request request)
                    throws NetworkProviderException {
                return networkProvider.read(request);
            }

            @Override
            public EntityResponse<CustomerEntity> localUpdate(
                    EntityResponse<CustomerEntity> networkResponse,
                    EntityResponse<CustomerEntity> localResponse)
                    throws StorageProviderException {
                // Stores the network entity and returns the storage provider's response;
                // localResponse is not read.
                return storageProvider.createOrUpdate(networkResponse.entity);
            }

            @Override
            public EntityResponse<CustomerEntity> localFetch(
                    EntityResponse<CustomerEntity> networkResponse,
                    EntityResponse<CustomerEntity> localResponse)
                    throws StorageProviderException {
                return super.localFetch(networkResponse, localResponse);
            }

            @Override
            public boolean needsToFetch(EntityResponse<CustomerEntity> response) {
                return super.needsToFetch(response);
            }
        });
    }

    /**
     * Phone changes go to the server first; the returned customer is then written locally with
     * createOrUpdate.
     */
    @Override
    public void changeCustomerPhone(final ChangeUserPhone.Request request,
                                    final EntityResponse<CustomerEntity> response) {
        super.requestProcessor.execute(request, response,
                new ModelRequest<ChangeUserPhone.Request, EntityResponse<CustomerEntity>>() {

                    @Override
                    public EntityResponse<CustomerEntity> networkRequest(ChangeUserPhone.Request request)
                            throws NetworkProviderException {
                        // Sends the whole ChangeUserPhone.Request to updatePhoneNumber; nothing is
                        // read from storage beforehand.
                        return networkProvider.updatePhoneNumber(request);
                    }

                    @Override
                    public EntityResponse<CustomerEntity> localUpdate(EntityResponse<CustomerEntity> networkResponse, EntityResponse<CustomerEntity> localResponse) throws StorageProviderException {
                        // Returns the storage provider's response rather than networkResponse.
                        return storageProvider.createOrUpdate(networkResponse.entity);
                    }
                });
    }
}

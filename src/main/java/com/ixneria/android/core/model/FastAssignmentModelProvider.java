/*
 * Fetches and updates a fast assignment entity only through the network provider, wrapping each
 * call in a ModelRequest handed to the shared request processor. Both read and update have the
 * same shape. The processor is given the request, the response object to fill and the callbacks.
 * The network callback makes the remote call, and the localUpdate callback passes the network
 * result back unchanged, so neither method reads or writes local storage. localRequest is not
 * overridden, so the base ModelRequest behaviour applies to that step.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.assignments.UpdateFastAssignment;
import com.ixneria.android.core.interactors.common.modelproviders.FastAssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.FastAssignmentEntity;
import com.ixneria.android.core.model.network.FastAssignmentNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.storage.StorageProviderException;

public class FastAssignmentModelProvider extends ModelProvider<FastAssignmentEntity> implements FastAssignmentProvider {
    /**
     * Set once in the constructor; this is the only data source, used by the callbacks of both
     * read and update.
     */
    private FastAssignmentNetworkProvider networkProvider;

    public FastAssignmentModelProvider(RequestProcessor requestProcessor, FastAssignmentNetworkProvider networkProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
    }

    @Override
    public void read(BaseRequest request, final EntityResponse<FastAssignmentEntity> responseModel) {
        // The processor decides when the callbacks run; since this method returns void, any
        // outcome must come back through the processor and the responseModel it is given.
        requestProcessor.execute(request, responseModel, new ModelRequest<BaseRequest, EntityResponse<FastAssignmentEntity>>() {
            @Override
            public EntityResponse<FastAssignmentEntity> networkRequest(BaseRequest request) throws NetworkProviderException {
                return networkProvider.read(request);
            }

            @Override
            public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse, EntityResponse<FastAssignmentEntity> localResponse) throws StorageProviderException {
                // Returning the network response as is means the read caches nothing, and the
                // localResponse argument is ignored.
                return networkResponse;
            }
        });
    }

    @Override
    public void update(UpdateFastAssignment.Request request, final EntityResponse<FastAssignmentEntity> responseModel) {
        requestProcessor.execute(request, responseModel, new ModelRequest<UpdateFastAssignment.Request, EntityResponse<FastAssignmentEntity>>() {
            @Override
            public EntityResponse<FastAssignmentEntity> networkRequest(UpdateFastAssignment.Request request) throws NetworkProviderException {
                return networkProvider.update(request);
            }

            @Override
            public EntityResponse<FastAssignmentEntity> localUpdate(EntityResponse<FastAssignmentEntity> networkResponse, EntityResponse<FastAssignmentEntity> localResponse) throws StorageProviderException {
                // Same pass-through as in read: the server's updated entity is the result and
                // nothing is written to storage.
                return networkResponse;
            }
        });
    }
}

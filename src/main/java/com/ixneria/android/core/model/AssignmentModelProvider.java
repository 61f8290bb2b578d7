/*
 * Serves assignment lists and customer assignment through the shared RequestProcessor. Each
 * ModelRequest here supplies only network-side steps, so nothing reads or writes local storage. A
 * list call fetches assignments from AssignmentNetworkProvider, fills each one's customer with a
 * UserNetworkProvider read, and sorts the list before handing it on. The assign call passes its
 * request straight to the assignment network provider.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.assignments.AssignCustomer;
import com.ixneria.android.core.interactors.common.modelproviders.AssignmentProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.AssignmentEntity;
import com.ixneria.android.core.model.network.AssignmentNetworkProvider;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;

import java.util.Collections;

public class AssignmentModelProvider extends ModelProvider<AssignmentEntity> implements AssignmentProvider {

    private AssignmentNetworkProvider networkProvider;
    /**
     * Used only to look up each assignment's customer during list.
     */
    private UserNetworkProvider userNetworkProvider;

    public AssignmentModelProvider(RequestProcessor requestProcessor,
                                   AssignmentNetworkProvider networkProvider,
                                   UserNetworkProvider userNetworkProvider) {
        super(requestProcessor);
        this.networkProvider = networkProvider;
        this.userNetworkProvider = userNetworkProvider;
    }

    @Override
    public void list(final EntityListRequest request, final EntityListResponse<AssignmentEntity> response) {
        requestProcessor.execute(request, response, new ModelRequest<EntityListRequest, EntityListResponse<AssignmentEntity>>(){
            @Override
            public EntityListResponse<AssignmentEntity> networkRequest(
                    EntityListRequest request) throws NetworkProviderException {
                // This local response shadows the outer response parameter, which is only handed
                // to the processor. The loop below expects entities to be non-null.
                EntityListResponse<AssignmentEntity> response = networkProvider.list(request);
                for(AssignmentEntity assignment: response.entities){
                    // Makes one extra network read per assignment: a list of 5 assignments costs 1
                    // list call plus 5 customer reads, all inside this step.
                    assignment.setCustomer(userNetworkProvider.read(assignment.getCustomerId()).entity);
                }

                // Sorts in place by AssignmentEntity's natural ordering, which Collections.sort
                // requires the entity to provide.
                Collections.sort(response.entities);

                return response;
            }
            @Override
            public EntityListResponse<AssignmentEntity> localUpdate(
                    EntityListResponse<AssignmentEntity> networkResponse,
                    EntityListResponse<AssignmentEntity> localResponse) throws StorageProviderException {

                // Returns the network result as is; the local response is ignored and nothing is
                // stored.
                return networkResponse;
            }
        });
    }

    @Override
    public void assign(final AssignCustomer.Request request, final BaseResponse response) {
        requestProcessor.execute(request, response, new ModelRequest<AssignCustomer.Request, BaseResponse>() {
            @Override
            public BaseResponse networkRequest(AssignCustomer.Request request) throws NetworkProviderException {
                return networkProvider.assign(request);
            }
        });
    }
}

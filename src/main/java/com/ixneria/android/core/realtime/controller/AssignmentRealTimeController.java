/*
 * Base for the assignment event controllers: for each AssignmentEntity received, the customer is
 * fetched through the user network provider and attached. The storage passed up is null, so the
 * base class's own subscription persists nothing, and subclasses only choose the event type.
 */
package com.ixneria.android.core.realtime.controller;

import com.ixneria.android.core.model.entities.AssignmentEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.UserNetworkProvider;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

public abstract class AssignmentRealTimeController extends RealTimeController<AssignmentEntity> {

    private UserNetworkProvider userNetworkProvider;

    public AssignmentRealTimeController(RealTimeMessageDispatcher networkProvider, UserNetworkProvider userNetworkProvider) {
        super(networkProvider, null);
        this.userNetworkProvider = userNetworkProvider;
    }

    @Override
    protected Class<AssignmentEntity> getEntityClass() {
        return AssignmentEntity.class;
    }

    @Override
    protected AssignmentEntity mapEntity(AssignmentEntity item) {
        // A failed lookup only prints the stack trace. The assignment is then still emitted with
        // its customer unset, just as when the read returns no user.
        try {
            UserEntity user = (UserEntity) userNetworkProvider.read(item.getCustomerId()).entity;
            if (user != null) {
                item.setCustomer(user);
            }
        } catch (NetworkProviderException e) {
            e.printStackTrace();
        }
        return item;
    }
}

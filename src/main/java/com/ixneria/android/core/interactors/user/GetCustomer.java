/*
 * Loads a customer either by user id or by customer id, then publishes whether that customer is a
 * guest as an event-tracking property. processRequest picks the provider call from the request
 * fields. postProcess reads the guest flag from the entity the provider returned.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.CustomerEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case retrieves the customer information, either by user id or by customer id.
 */
public class GetCustomer extends BaseInteractor<GetCustomer.Request, EntityResponse<CustomerEntity>> {

    private CustomerProvider customerProvider;

    public GetCustomer(EventBus eventBus,
                       EventBus calculationsEventBus,
                       ThreadManager threadManager,
                       CustomerProvider customerProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.customerProvider = customerProvider;
    }

    @Override
    protected void processRequest() {
        // userId wins when both are set. For example, userId "u1" with id "c9" calls readByUserId,
        // while userId "" with id "c9" calls read.
        if (request.userId != null && !request.userId.isEmpty()) {
            customerProvider.readByUserId(request, response);
        } else if (request.id != null && !request.id.isEmpty()) {
            // If both fields are null or empty, neither branch runs and this class leaves the
            // response untouched.
            customerProvider.read(request, response);
        }
    }

    @Override
    protected EntityResponse<CustomerEntity> postProcess(EntityResponse<CustomerEntity> response) {
        // Sets the tracker property "guest" to the string form of isGuest(), either "true" or
        // "false". It dereferences response.entity, so it expects the provider to have filled an
        // entity.
        EventTracker.INSTANCE.setProperty(new Property("guest", String.valueOf(response.entity.isGuest())));
        return super.postProcess(response);
    }

    public static class Request extends EntityRequest {
        /**
         * An alternative key; when it is non-empty it takes precedence over the inherited id.
         */
        public String userId;
    }
}

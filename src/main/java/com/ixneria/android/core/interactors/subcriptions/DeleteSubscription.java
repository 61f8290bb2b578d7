/*
 * Cancels the subscription of the logged-in user. processRequest writes the logged user's id into
 * the request's id field, then passes the request and the inherited response to the subscription
 * provider's unsubscribe call.
 */
package com.ixneria.android.core.interactors.subcriptions;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;

import org.greenrobot.eventbus.EventBus;

public class DeleteSubscription extends BaseInteractor<EntityRequest, BaseResponse> {
    private SubscriptionProvider subscriptionProvider;
    private KeychainProvider userProvider;

    public DeleteSubscription(EventBus eventBus,
                              EventBus interactorBus,
                              ThreadManager threadManager,
                              SubscriptionProvider subscriptionProvider,
                              KeychainProvider userProvider) {
        super(eventBus, interactorBus, threadManager);
        this.subscriptionProvider = subscriptionProvider;
        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {
        // Any id the caller set is replaced, so this only ever targets the logged user. The stored
        // user must have a non-null entity, or getId() throws.
        request.id = userProvider.getLoggedUser().entity.getId();
        subscriptionProvider.unsubscribe(request, response);
    }
}

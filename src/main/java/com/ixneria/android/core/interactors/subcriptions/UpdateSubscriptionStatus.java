/*
 * Changes a subscription's status through the subscription provider, which fills the inherited
 * entity response. processRequest always sets the status to ACTIVE before delegating, so the
 * request's id chooses the subscription and the status the caller passes in is not used.
 */
package com.ixneria.android.core.interactors.subcriptions;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionStatus;

import org.greenrobot.eventbus.EventBus;

public class UpdateSubscriptionStatus extends BaseInteractor<UpdateSubscriptionStatus.Request, EntityResponse<SubscriptionEntity>> {

    private SubscriptionProvider subscriptionProvider;

    public UpdateSubscriptionStatus(EventBus eventBus,
                                    EventBus interactorBus,
                                    ThreadManager threadManager,
                                    SubscriptionProvider subscriptionProvider) {
        super(eventBus, interactorBus, threadManager);
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    protected void processRequest() {
        // Whatever status the caller set is overwritten with the string form of
        // SubscriptionStatus.ACTIVE.
        request.status = SubscriptionStatus.ACTIVE.toString();
        subscriptionProvider.updateSubscriptionStatus(request, response);
    }

    public static class Request extends EntityRequest {
        /**
         * The status is carried as a string rather than the enum, and it is filled in by
         * processRequest.
         */
        public String status;
    }
}

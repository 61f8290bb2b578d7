/*
 * Loads one subscription plan by the id in the incoming EntityRequest. All the work is delegated
 * to the plan provider's read call, which fills the inherited entity response.
 */
package com.ixneria.android.core.interactors.subcriptions;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;

import org.greenrobot.eventbus.EventBus;

public class GetPlan extends BaseInteractor<EntityRequest, EntityResponse<SubscriptionPlanEntity>> {

    private SubscriptionPlanProvider subscriptionPlanProvider;

    public GetPlan(EventBus eventBus,
                   EventBus interactorBus,
                   ThreadManager threadManager,
                   SubscriptionPlanProvider subscriptionPlanProvider) {
        super(eventBus, interactorBus, threadManager);
        this.subscriptionPlanProvider = subscriptionPlanProvider;
    }

    @Override
    protected void processRequest() {
        // The request is passed through unchanged; unlike the subscription interactors, no id is
        // taken from the logged user, so the plan read is whichever id the caller set.
        subscriptionPlanProvider.read(request, response);
    }
}

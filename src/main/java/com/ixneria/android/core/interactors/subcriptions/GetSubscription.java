/*
 * Fetches a subscription and, when it belongs to the logged-in user, stores its id in the
 * keychain. processRequest uses the caller's id if one is present, falls back to the logged user's
 * id otherwise, and does nothing when neither exists. postProcess compares the request id with the
 * logged user's id and saves the returned entity's id only when they match.
 */
package com.ixneria.android.core.interactors.subcriptions;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;

import org.greenrobot.eventbus.EventBus;

public class GetSubscription extends BaseInteractor<GetSubscription.Request, EntityResponse<SubscriptionEntity>> {

    private SubscriptionProvider subscriptionProvider;
    private KeychainProvider userProvider;

    public GetSubscription(EventBus eventBus,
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
        // An explicit id takes precedence. For example, an id of 42 is fetched even when the
        // logged user's id differs, and postProcess then skips saving.
        if (request.id != null) {
            subscriptionProvider.getSubscription(request, response);
        } else if (userProvider.getLoggedUser().entity == null || userProvider.getLoggedUser().entity.getId() == null) {
            // With no id and no logged user id, this returns without calling the provider and
            // leaves the response untouched.
            return;
        } else {
            this.request.id = userProvider.getLoggedUser().entity.getId();
            subscriptionProvider.getSubscription(request, response);
        }
    }

    @Override
    protected EntityResponse<SubscriptionEntity> postProcess(EntityResponse<SubscriptionEntity> response) {
        // The keychain is updated only for the logged user's own subscription; a lookup by any
        // other id, or with no logged user, returns the response unchanged.
        if (request.id == null || userProvider.getLoggedUser().entity == null || userProvider.getLoggedUser().entity.getId() == null ||
                !request.id.equals(userProvider.getLoggedUser().entity.getId())) {
            return response;
        }

        userProvider.saveSubscriptionId(response.entity.getId());
        return response;
    }

    public static class Request extends EntityRequest {
        public String subscriptionId;
    }
}

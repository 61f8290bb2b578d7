/*
 * Lists subscription plans by passing the caller's list request straight to the plan provider's
 * getPlans call, which fills the inherited list response. FilterParams names the query keys for
 * user, start date, end date and maintenance filtering.
 */
package com.ixneria.android.core.interactors.subcriptions;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;

import org.greenrobot.eventbus.EventBus;

public class GetPlans extends BaseInteractor<EntityListRequest, EntityListResponse<SubscriptionPlanEntity>> {

    private SubscriptionPlanProvider subscriptionPlanProvider;

    public GetPlans(EventBus eventBus,
                   EventBus interactorBus,
                   ThreadManager threadManager,
                   SubscriptionPlanProvider subscriptionPlanProvider) {
        super(eventBus, interactorBus, threadManager);
        this.subscriptionPlanProvider = subscriptionPlanProvider;
    }

    @Override
    protected void processRequest() {
        // The request is forwarded as it is, with no fields added from the keychain.
        subscriptionPlanProvider.getPlans(request, response);
    }

    //region Query filtering params
    public enum FilterParams {
        USER_UUID("user_uuid"),
        DATE_START("start_at"),
        DATE_END("end_at"),
        MAINTENANCE("is_maintenance");

        /**
         * This is the query key string for each constant; for example, DATE_START holds start_at.
         */
        private String value;

        private FilterParams(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // This returns the key rather than the constant name, so turning MAINTENANCE into a
            // string yields is_maintenance.
            return this.value;
        }
    }
    //endregion
}

/*
 * Screen contract for the subscription plans view: a presenter lists plans, marks one selected,
 * asks the user to confirm a plan change, and shows payment or support errors, plus the inherited
 * toolbar contract.
 */
package com.ixneria.android.ui.subscriptions.plans.view;

import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;
import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

import java.util.List;

public interface PlansView extends ToolBarView {
    void addPlan(SubscriptionPlanEntity subscriptionPlanEntity);

    void hideSupportError();

    void setAllPlansUnselected();

    void setPlanSelected(String planId);

    void setPlans(List<SubscriptionPlanEntity> plans);

    void showChangePlanDialog(String planTitle, String description);

    void showPaymentError();

    void showSupportError(String userId);
}

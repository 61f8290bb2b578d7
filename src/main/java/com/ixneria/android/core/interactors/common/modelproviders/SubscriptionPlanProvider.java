/*
 * Lists subscription plans and reads a single plan, in the same list-plus-read shape as
 * ContractTemplateProvider: EntityListRequest with EntityListResponse for the list, EntityRequest
 * with EntityResponse for one SubscriptionPlanEntity.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;

public interface SubscriptionPlanProvider {
  void getPlans(EntityListRequest request, EntityListResponse<SubscriptionPlanEntity> getCheckResponse);
  void read(EntityRequest request, EntityResponse<SubscriptionPlanEntity> getCheckResponse);

}

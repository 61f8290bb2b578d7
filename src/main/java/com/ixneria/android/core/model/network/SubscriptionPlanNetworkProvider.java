/*
 * Contract for subscription plans. read takes the plan id as a bare String and getPlans takes an
 * EntityListRequest; both yield SubscriptionPlanRepositoryEntity, the plan model kept in this same
 * package.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;

public interface SubscriptionPlanNetworkProvider {
	EntityResponse<SubscriptionPlanRepositoryEntity> read(String planId) throws NetworkProviderException;
	EntityListResponse<SubscriptionPlanRepositoryEntity> getPlans(EntityListRequest request) throws NetworkProviderException;
}

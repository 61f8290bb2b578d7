/*
 * Contract for one subscription: getSubscription reads it, subscribe goes through a
 * SubscribeToPlan request, updateStatus changes its status, and unsubscribe ends it. The first
 * three return the SubscriptionEntity, while unsubscribe takes a generic EntityRequest and answers
 * with a bare BaseResponse, so no entity comes back.
 */
package com.ixneria.android.core.model.network;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;

public interface SubscriptionNetworkProvider {
	EntityResponse<SubscriptionEntity> getSubscription(GetSubscription.Request request) throws NetworkProviderException;
	EntityResponse<SubscriptionEntity> subscribe(SubscribeToPlan.Request request) throws NetworkProviderException;
	EntityResponse<SubscriptionEntity> updateStatus(UpdateSubscriptionStatus.Request request) throws NetworkProviderException;
	BaseResponse unsubscribe(EntityRequest request) throws NetworkProviderException;
}

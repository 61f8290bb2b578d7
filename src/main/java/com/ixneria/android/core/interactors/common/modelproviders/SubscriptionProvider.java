/*
 * Reads, creates, ends and updates the status of a subscription. Reading, subscribing to a plan
 * and status updates each answer with a SubscriptionEntity through an EntityResponse, and every
 * method returns void.
 */
package com.ixneria.android.core.interactors.common.modelproviders;

import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;

public interface SubscriptionProvider {
  void getSubscription(GetSubscription.Request request, EntityResponse<SubscriptionEntity> getCheckResponse);
  void subscribe(SubscribeToPlan.Request request, EntityResponse<SubscriptionEntity> getCheckResponse);
  /**
   * Unlike the other methods it takes a generic EntityRequest and reports through a BaseResponse
   * rather than an entity response.
   */
  void unsubscribe(EntityRequest request, BaseResponse response);
  void updateSubscriptionStatus(UpdateSubscriptionStatus.Request request, EntityResponse<SubscriptionEntity> getCheckResponse);
}

/*
 * Keeps the subscription record in step between the subscription service and local storage through
 * the shared RequestProcessor, with one anonymous ModelRequest per operation. Subscribing stores a
 * placeholder under the id "temporary" in its local hook. Its localUpdate deletes that placeholder
 * when the local result holds it and then stores the server's entity. Reading looks the record up
 * locally by subscription id or by user id. Unsubscribing clears every stored subscription, and a
 * status change stores whatever entity the server returns.
 */
package com.ixneria.android.core.model;

import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.common.requests.ModelRequest;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.network.NetworkProviderException;
import com.ixneria.android.core.model.network.SubscriptionNetworkProvider;
import com.ixneria.android.core.model.storage.StorageProviderException;
import com.ixneria.android.core.model.storage.SubscriptionStorageProvider;

public class SubscriptionModelProvider extends ModelProvider<SubscriptionEntity> implements SubscriptionProvider {

	private SubscriptionNetworkProvider subscriptionNetworkProvider;
	private SubscriptionStorageProvider subscriptionStorageProvider;

	public SubscriptionModelProvider(RequestProcessor requestProcessor, SubscriptionNetworkProvider subscriptionNetworkProvider, SubscriptionStorageProvider subscriptionStorageProvider) {
		super(requestProcessor);

		this.subscriptionNetworkProvider = subscriptionNetworkProvider;
		this.subscriptionStorageProvider = subscriptionStorageProvider;
	}

	@Override
	public void subscribe(SubscribeToPlan.Request request, EntityResponse<SubscriptionEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<SubscribeToPlan.Request, EntityResponse<SubscriptionEntity>>() {
			@Override
			public EntityResponse<SubscriptionEntity> localRequest(SubscribeToPlan.Request request) throws StorageProviderException {
				// The placeholder carries only the fixed id and the chosen plan id. Any other
				// field keeps whatever value the entity's constructor gives it.
				SubscriptionEntity subscriptionEntity = new SubscriptionEntity();
				subscriptionEntity.setId("temporary");
				subscriptionEntity.setCurrentPlanId(request.getPlanId());

				return subscriptionStorageProvider.create(subscriptionEntity);
			}

			@Override
			public EntityResponse<SubscriptionEntity> networkRequest(SubscribeToPlan.Request request) throws NetworkProviderException {
				return subscriptionNetworkProvider.subscribe(request);
			}

			@Override
			public EntityResponse<SubscriptionEntity> localUpdate(EntityResponse<SubscriptionEntity> networkResponse, EntityResponse<SubscriptionEntity> localResponse) throws StorageProviderException {
				// The delete happens only when the local result is the placeholder, so a local
				// result with any other id is left alone. Whenever localResponse is non-null, its
				// entity and that entity's id must be set for this check.
				if (localResponse != null && localResponse.entity.getId().contentEquals("temporary")) {
					subscriptionStorageProvider.delete("temporary");
				}

				// The server's entity is written after the placeholder is removed, and whatever
				// storage returns becomes the result.
				return subscriptionStorageProvider.createOrUpdate(networkResponse.entity);
			}
		});
	}

	@Override
	public void getSubscription(GetSubscription.Request request, EntityResponse<SubscriptionEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<GetSubscription.Request, EntityResponse<SubscriptionEntity>>() {
			@Override
			public EntityResponse<SubscriptionEntity> localRequest(GetSubscription.Request request) throws StorageProviderException {
				// A request without subscriptionId is looked up by user through request.id. One
				// with a subscriptionId is read by that id. For example, subscriptionId null and
				// id "u1" reads the record stored for user "u1".
				return request.subscriptionId == null ? subscriptionStorageProvider.getByUserId(request.id) : subscriptionStorageProvider.read(request.subscriptionId);
			}

			@Override
			public EntityResponse<SubscriptionEntity> networkRequest(GetSubscription.Request request) throws NetworkProviderException {
				return subscriptionNetworkProvider.getSubscription(request);
			}

			@Override
			public EntityResponse<SubscriptionEntity> localUpdate(EntityResponse<SubscriptionEntity> networkResponse, EntityResponse<SubscriptionEntity> localResponse) throws StorageProviderException {
				return subscriptionStorageProvider.createOrUpdate(networkResponse.entity);
			}
		});
	}

	@Override
	public void unsubscribe(EntityRequest request, BaseResponse response) {
		requestProcessor.execute(request, response, new ModelRequest<EntityRequest, BaseResponse>() {
			@Override
			public BaseResponse networkRequest(EntityRequest request) throws NetworkProviderException {
				return subscriptionNetworkProvider.unsubscribe(request);
			}

			// Removes every stored subscription, not only the one the request names, and returns
			// the network response because nothing local is left to report.
			@Override
			public BaseResponse localUpdate(BaseResponse networkResponse, BaseResponse localResponse) throws StorageProviderException {
				subscriptionStorageProvider.deleteAll();
				return networkResponse;
			}
		});
	}

	@Override
	public void updateSubscriptionStatus(UpdateSubscriptionStatus.Request request, EntityResponse<SubscriptionEntity> response) {
		requestProcessor.execute(request, response, new ModelRequest<UpdateSubscriptionStatus.Request, EntityResponse<SubscriptionEntity>>() {
			@Override
			public EntityResponse<SubscriptionEntity> networkRequest(UpdateSubscriptionStatus.Request request) throws NetworkProviderException {
				return subscriptionNetworkProvider.updateStatus(request);
			}

			// Stores the entity returned after the status change. The request itself is never
			// written locally.
			@Override
			public EntityResponse<SubscriptionEntity> localUpdate(EntityResponse<SubscriptionEntity> networkResponse, EntityResponse<SubscriptionEntity> localResponse) throws StorageProviderException {
				return subscriptionStorageProvider.createOrUpdate(networkResponse.entity);
			}
		});
	}
}

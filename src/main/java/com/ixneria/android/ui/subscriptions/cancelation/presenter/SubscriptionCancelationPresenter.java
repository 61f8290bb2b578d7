/*
 * Drives the subscription-cancellation screen: it offers a maintenance plan when that fits, asks
 * for confirmation and deletes the subscription. On resume it registers on the interactor bus and
 * reads the subscription and its current and next plans synchronously from cache; on pause it
 * unregisters. requestCancelation opens a confirmation dialog, and confirmCancelation blocks the
 * view and sends the delete. The response and error handlers react only to that delete interactor,
 * and a successful delete updates tracking and navigates back.
 */
package com.ixneria.android.ui.subscriptions.cancelation.presenter;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubscriptionCancelationPresenter extends BaseViewPresenter<SubscriptionCancelationView> {

	private DeleteSubscription deleteSubscription;
	private GetSubscription getSubscription;
	private GetPlan getPlan;

	/**
	 * Same view that is given to the superclass, kept to call the cancellation-specific methods.
	 */
	private SubscriptionCancelationView view;

	public SubscriptionCancelationPresenter(EventBus interactorBus, Router router,
								ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager,
								SubscriptionCancelationView view, DeleteSubscription deleteSubscription,
								GetSubscription getSubscription, GetPlan getPlan) {
		super(interactorBus, router, resourceManager, chatReconnectionManager, view);
		this.deleteSubscription = deleteSubscription;
		this.getSubscription = getSubscription;
		this.getPlan = getPlan;
		this.view = view;
	}

	@Override
	public void onStart() {
		view.setTitle(resourceManager.getCancelSubscriptionTitle());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause keeps one registration per visible period;
		// greenrobot EventBus throws if the same subscriber registers twice.
		interactorBus.register(this);

		// Needs a cached subscription, since a null entity would fail at getCurrentPlanId.
		SubscriptionEntity subscription = getUserSubscription();
		SubscriptionPlanEntity currentPlan = getPlan(subscription.getCurrentPlanId());
		SubscriptionPlanEntity nextPlan = getPlan(subscription.getNextPlanId());

		// The maintenance offer appears only when both plans are found in cache and neither is a
		// maintenance plan. For example, a current regular plan with a maintenance plan queued
		// next keeps it hidden, as does a next plan that is missing from cache.
		if(currentPlan != null && !currentPlan.isMaintenance() && nextPlan != null && !nextPlan.isMaintenance()) {
			view.showMaintenancePlan();
		}

	}

	private SubscriptionEntity getUserSubscription() {
		GetSubscription.Request subscriptionReq = new GetSubscription.Request();
		subscriptionReq.cachePolicyClass = CacheOnlyRequest.class;
		EntityResponse<SubscriptionEntity> subscriptionResponse = new EntityResponse<>();
		// The response is read right after this two-argument execute returns, so it is expected to
		// be filled before execute returns.
		getSubscription.execute(subscriptionReq, subscriptionResponse);
		return subscriptionResponse.entity;
	}

	private SubscriptionPlanEntity getPlan(String id){
		EntityRequest request = new EntityRequest();
		request.id = id;
		request.cachePolicyClass = CacheOnlyRequest.class;

		EntityResponse<SubscriptionPlanEntity> response = new EntityResponse<>();
		getPlan.execute(request, response);
		return response.entity;
	}

	public void requestCancelation() {
		// Only asks for confirmation; the deletion itself starts in confirmCancelation.
		view.showConfirmCancelation(resourceManager.getCancelSubscriptionAlertTitle(), resourceManager.getCancelSubscriptionAlertDescription(),
				resourceManager.getCancelSubscriptionAffirmativeButton(), resourceManager.getDefaultNegativeDialogButton());
	}

	public void confirmCancelation() {
		view.blockView();
		// No id is set, so the delete request names no particular subscription.
		EntityRequest request = new EntityRequest();
		request.cachePolicyClass = NetworkThenCacheRequest.class;
		deleteSubscription.execute(request);
	}

	@Subscribe
	public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
		if(event.getInteractor() == deleteSubscription){
			view.unBlockView();

			// The subscribed property is first set to null and then to false, in that order,
			// before the confirm_unsubscribe event is sent.
			EventTracker.INSTANCE.setProperty(new Property("subscribed", null));
			EventTracker.INSTANCE.setProperty(new Property("subscribed", String.valueOf(false)));
			EventTracker.INSTANCE.sendEvent(new Event("confirm_unsubscribe"));
			router.goBack();
		}
	}

	@Subscribe
	public void onErrorResponse(ErrorEvent event) {
		// Errors from other interactors are ignored here.
		if(event.getInteractor() == deleteSubscription){
			showGenericError();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		interactorBus.unregister(this);
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

	}
}

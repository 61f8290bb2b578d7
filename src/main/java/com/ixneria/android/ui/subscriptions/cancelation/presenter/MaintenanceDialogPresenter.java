/*
 * Loads the current maintenance plan and lets the user subscribe to it from a dialog. onStart
 * registers on the interactor bus and sends the plan query; the reply arrives in onListResponse,
 * which keeps the first plan and shows its description. subscribeToMaintenancePlan blocks the view
 * and sends the subscription, and onInteractorResponse unblocks it, tracks the event and hides the
 * dialog. Replies are received only between onStart and onStop, while the presenter is registered.
 */
package com.ixneria.android.ui.subscriptions.cancelation.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceDialogView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaintenanceDialogPresenter extends BaseViewPresenter<MaintenanceDialogView> {

	/**
	 * Same view that is passed to the superclass, kept here to call the dialog-specific methods.
	 */
	private MaintenanceDialogView view;

	private GetPlans getPlanList;
	private SubscribeToPlan subscribeToPlan;

	/**
	 * Stays null until a non-empty plan list arrives, and subscribeToMaintenancePlan does nothing
	 * while it is null.
	 */
	private SubscriptionPlanEntity maintenancePlan;

	public MaintenanceDialogPresenter(EventBus interactorBus, Router router,
								ResourceManager resourceManager,
								ChatReconnectionManager chatReconnectionManager, MaintenanceDialogView view,
								GetUserMe getUserMe, GetPlans getPlanList, SubscribeToPlan subscribeToPlan) {
		super(interactorBus, router, resourceManager, chatReconnectionManager, view);
		this.view = view;

		this.getPlanList = getPlanList;
		this.subscribeToPlan = subscribeToPlan;
	}

	@Override
	public void onStart() {
		interactorBus.register(this);
		getMaintenancePlan();
	}


	@Override
	public void onStop() {
		interactorBus.unregister(this);
	}

	@Override
	public void onDestroy() {

	}

	private void getMaintenancePlan() {
		// Epoch time in whole seconds, which both date filters receive; integer division drops the
		// milliseconds, so 12,999 ms becomes 12.
		long currentTime = System.currentTimeMillis() / 1000;

		EntityListRequest request = new EntityListRequest();
		request.page = 1;
		request.size = 10;
		request.params.put(GetPlans.FilterParams.MAINTENANCE.toString(), String.valueOf(true));
		request.params.put(GetPlans.FilterParams.DATE_END.toString(), String.valueOf(currentTime));
		request.params.put(GetPlans.FilterParams.DATE_START.toString(), String.valueOf(currentTime));
		request.cachePolicyClass = NetworkOnlyRequest.class;
		getPlanList.execute(request);
	}

	@Subscribe
	public void onListResponse(ResponseEvent<EntityListResponse> event) {
		// Both handlers take ResponseEvent, whose type argument is erased at runtime, so each can
		// receive the other's events. The interactor identity check sorts them out, and because it
		// runs first, entities is only read for this query. An empty list leaves maintenancePlan
		// null.
		if(event.getInteractor() == getPlanList && !event.getResponse().entities.isEmpty()){
			// Only the first of up to ten results is used, and it is cast to a plan entity.
			maintenancePlan = (SubscriptionPlanEntity) event.getResponse().entities.get(0);
			view.setDescription(resourceManager.getMaintenancePlanDescription(
					maintenancePlan.getTitle(),
					String.valueOf(maintenancePlan.getPrice()),
					maintenancePlan.getCurrency())
			);
		}
	}

	public void subscribeToMaintenancePlan() {
		// With no maintenance plan loaded there is nothing to subscribe to.
		if(maintenancePlan == null){
			return;
		}
		// The view stays blocked until onInteractorResponse sees the subscribeToPlan reply.
		view.blockView();
		SubscribeToPlan.Request request = new SubscribeToPlan.Request(maintenancePlan.getId(), null);
		request.cachePolicyClass = NetworkOnlyRequest.class;
		subscribeToPlan.execute(request);
	}

	@Subscribe
	public void onInteractorResponse(ResponseEvent<EntityResponse> event) {
		if(event.getInteractor() == subscribeToPlan){
			view.unBlockView();

			EventTracker.INSTANCE.sendEvent(new Event("subscribe_to_maintenance"));
			view.hideOnSubscription();
		}
	}
}

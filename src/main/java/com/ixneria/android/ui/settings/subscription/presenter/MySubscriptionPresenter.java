/*
 * Drives the subscription settings screen: it loads the user's subscription, then the plan or
 * plans it refers to, and renders one of four states: not subscribed, active, changing plan, or
 * canceled. onStart registers the presenter and four interactors on the event bus and requests the
 * subscription. The response handler stores it and requests the current plan, plus the next plan
 * when a change is pending. Each plan response fills currentPlan or nextPlan, and updateView
 * renders once enough data is present. The fields subscriptionEntity, currentPlan, nextPlan and
 * maintenancePlan are shared across callbacks, and responses only reach the presenter between
 * onStart and onStop.
 */
package com.ixneria.android.ui.settings.subscription.presenter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Property;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkThenCacheRequest;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionView;
import com.ixneria.android.voicemessage.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bus events are matched to a request by comparing the event's interactor reference against the
 * injected interactor fields, so each field must stay the same instance for the presenter's
 * lifetime.
 */
public class MySubscriptionPresenter extends BaseViewPresenter implements BasePresenter {

    private MySubscriptionView view;

    private KeychainProvider keychainProvider;
    private UpdateSubscriptionStatus updateSubscription;
    private GetSubscription getSubscription;
    private SubscribeToPlan subscribeToPlan;
    private DeleteSubscription deleteSubscription;
    private GetPlan getPlan;
    /**
     * Last subscription accepted from a response or model change; null until the first one
     * arrives, which updateView and manuallyPay check for.
     */
    private SubscriptionEntity subscriptionEntity;
    /**
     * Plan whose id equals the subscription's current plan id; set by onPlanReceived.
     */
    private SubscriptionPlanEntity currentPlan;
    private GetPlans getPlanList;
    /**
     * First entry of the maintenance plan query; subscribeToMaintenancePlan reads its id, so the
     * list response must arrive first.
     */
    private SubscriptionPlanEntity maintenancePlan;
    /**
     * Only filled when the subscription reports isChanging and a plan with the next plan id
     * arrives.
     */
    private SubscriptionPlanEntity nextPlan;
    /**
     * Read here so onClickChangeSubscription can pass the user id to the router later.
     */
    private UserEntity loggedUser;

    public MySubscriptionPresenter(MySubscriptionView view, EventBus bus,
                                   GetSubscription getSubscription, KeychainProvider keychainProvider,
                                   GetPlan getPlan, Router router, ResourceManager resourceManager,
                                   DeleteSubscription deleteSubscription, UpdateSubscriptionStatus updateSubscription,
                                   SubscribeToPlan subscribeToPlan, GetPlans getPlanList,
                                   ChatReconnectionManager chatReconnectionManager) {
        super(bus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getSubscription = getSubscription;
        this.keychainProvider = keychainProvider;
        this.getPlan = getPlan;
        this.deleteSubscription = deleteSubscription;
        this.updateSubscription = updateSubscription;
        this.subscribeToPlan = subscribeToPlan;
        this.getPlanList = getPlanList;
    }

    @Override
    public void onStart() {
        loggedUser = (UserEntity) keychainProvider.getLoggedUser().entity;

        view.setTitle(resourceManager.getMySubscriptionTitle());

        // Registration comes before getSubscription() so that a fast response is not posted before
        // this presenter is listening.
        interactorBus.register(this);
        getSubscription.register();
        getPlan.register();
        getPlanList.register();
        subscribeToPlan.register();

        getSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Chat reconnection is tied to the resumed state, so it is registered here and
        // unregistered in onPause.
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();

        chatReconnectionManager.unregister();
    }

    @Override
    public void onStop() {
        // After these calls, events from these interactors are no longer delivered to this
        // presenter until the next onStart.
        interactorBus.unregister(this);
        getSubscription.unregister();
        getPlanList.unregister();
        getPlan.unregister();
        subscribeToPlan.unregister();
    }

    @Override
    public void onDestroy() {
    }

    public void getSubscription() {
        GetSubscription.Request request = new GetSubscription.Request();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        getSubscription.execute(request);
    }

    private void getPlan(String id) {
        EntityRequest request = new EntityRequest();
        request.id = id;
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        // loadPlansData can call this twice back to back, once per plan id, and each request gets
        // a freshly generated code.
        request.code = BaseRequest.generateRandomCode();
        request.multipleSubscribers = true;
        getPlan.execute(request);
    }

    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> responseEvent) {
        // The branches compare interactor references, so exactly one branch handles a given
        // response, and responses from unknown interactors are ignored.
        if (responseEvent.getInteractor() == getSubscription) {
            // A null entity, a null id or an empty id all count as having no subscription.
            if (subscriptionExists(responseEvent.getResponse())) {
                subscriptionEntity = (SubscriptionEntity) responseEvent.getResponse().entity;
                loadPlansData();
            } else {
                showUserNotSubscribed();
            }
        } else if (responseEvent.getInteractor() == getPlan) {
            onPlanReceived((SubscriptionPlanEntity) responseEvent.getResponse().entity);
            // updateView runs after every plan response. When two plans are pending, the first
            // response renders nothing unless the subscription is canceled.
            updateView();
        } else if (responseEvent.getInteractor() == updateSubscription) {
            // Each action branch unblocks the view here, because unsubscribe, manuallyPay and
            // subscribeToMaintenancePlan blocked it before executing.
            view.unBlockView();
            view.hidePaymentMethodError();
            EventTracker.INSTANCE.sendEvent(new Event("fix_payment_error"));
            router.openChat();
        } else if (responseEvent.getInteractor() == deleteSubscription) {
            view.unBlockView();
            // Reuses currentPlan and subscriptionEntity from the earlier load, because the delete
            // request carries no subscription data.
            showSubscriptionCanceled(currentPlan, subscriptionEntity);
            // The property is first cleared to null and then set to the string "false", in that
            // order.
            EventTracker.INSTANCE.setProperty(new Property("subscribed", null));
            EventTracker.INSTANCE.setProperty(new Property("subscribed", String.valueOf(false)));
            EventTracker.INSTANCE.sendEvent(new Event("confirm_unsubscribe"));
        } else if (responseEvent.getInteractor() == subscribeToPlan) {
            view.unBlockView();
            EventTracker.INSTANCE.sendEvent(new Event("subscribe_to_maintenance"));
            router.openChat();
        }
    }

    private void loadPlansData() {
        // The current plan is always requested. The next plan is requested only for a changing
        // subscription, which matches the readiness rule in planDataIsFullyLoaded.
        getPlan(subscriptionEntity.getCurrentPlanId());
        if (subscriptionEntity.isChanging()) {
            getPlan(subscriptionEntity.getNextPlanId());
        }
    }

    private void onPlanReceived(SubscriptionPlanEntity planEntity) {
        // The two checks are independent. If the current and next ids are equal, for example both
        // "p1", the same plan fills both currentPlan and nextPlan.
        if (planEntity.getId().equals(subscriptionEntity.getCurrentPlanId())) {
            currentPlan = planEntity;
        }
        if (subscriptionEntity.isChanging() && planEntity.getId().equals(subscriptionEntity.getNextPlanId())) {
            nextPlan = planEntity;
        }
    }

    @Subscribe
    public void onListResponse(ResponseEvent<EntityListResponse> responseEvent) {
        if (responseEvent.getInteractor() == getPlanList) {
            // Only the first entity is used, and the list is expected to hold at least one plan.
            // The dialog is shown right away with it.
            maintenancePlan = (SubscriptionPlanEntity) responseEvent.getResponse().entities.get(0);
            createMaintenanceDialog(maintenancePlan);
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent errorEvent) {
        if (errorEvent.getInteractor() == getSubscription) {
            // For the subscription request, a 400 error means "not subscribed". Any other error on
            // this interactor is left without a dialog.
            if (errorEvent.getErrorHandler().hasError(400)) {
                showUserNotSubscribed();
            }
        } else if (errorEvent.getErrorHandler().hasError() && !errorEvent.getErrorHandler().hasError(400)) {
            // Each error is recorded as its own Crashlytics exception, with a message of the form
            // "key: message". The view is then unblocked and a single dialog is shown.
            for (com.ixneria.android.core.common.error.entities.Error error : errorEvent.getErrorHandler().getErrors()) {
                FirebaseCrashlytics.getInstance().log("Interactor response error on MySubscriptionActivity");
                Exception exception = new Exception(error.getKey() + ": " + error.getMessage());
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            view.unBlockView();
            view.showTextDialog(resourceManager.getGenericErrorTitle(),
                    resourceManager.getGenericErrorDescription(),
                    resourceManager.getDefaultNeutralDialogButton()
            );
        }
    }

    @Subscribe
    public void onLocalModelChangedEvent(ModelChangedEvent modelChangedEvent) {
        if (modelChangedEvent.getInteractor() == getSubscription) {
            SubscriptionEntity subscriptionEntity =
                    (SubscriptionEntity) ((EntityResponse) modelChangedEvent.getResponse()).entity;
            // A change to the cached subscription triggers new plan requests only when it differs
            // from the stored one. A null stored value always counts as different.
            if (!subscriptionEntity.equals(this.subscriptionEntity)) {
                this.subscriptionEntity = subscriptionEntity;
                loadPlansData();
            }

            if (modelChangedEvent.getInteractor() == getPlan) {
                onPlanReceived((SubscriptionPlanEntity) ((EntityResponse) modelChangedEvent.getResponse()).entity);
                updateView();
            }
        }
    }

    private void updateView() {
        // The canceled state takes priority and does not wait for plan data. Either the isCanceled
        // flag or a CANCEL status is enough.
        if (subscriptionEntity != null &&
                (subscriptionEntity.isCanceled() ||
                        subscriptionEntity.getStatus() == SubscriptionStatus.CANCEL)) {
            showSubscriptionCanceled(currentPlan, subscriptionEntity);
            checkPaymentError(subscriptionEntity);
        } else if (planDataIsFullyLoaded()) {
            if (!subscriptionEntity.isChanging()) {
                showSubscriptionActive(currentPlan);
                checkPaymentError(subscriptionEntity);
            } else {
                showPlanChanged();

                checkPaymentError(subscriptionEntity);
            }
        }
    }

    private void showPlanChanged() {
        if (currentPlan.isPromo()) {
            // For a promo plan, the title is built from the subscription end and ends with a
            // space, and the message names the next plan.
            String title = resourceManager.getSubscriptionStatusPromoTitle(subscriptionEntity.getEnd()) + " ";
            String message = resourceManager.getSubscriptionStatusPromoMessage(nextPlan);
            view.setPlanChangingInfoMessage(title, message);
        } else {
            // For example, the changed-status title, then a space, the next plan's title and ". ",
            // followed by the generic changed message.
            String title = resourceManager.getSubscriptionStatusChangedTitle() + " " + nextPlan.getTitle() + ". ";
            String message = resourceManager.getSubscriptionStatusChangedMessage();
            view.setPlanChangingInfoMessage(title, message);
        }

        // The info text is set before resetView, which hides the info container. showInfoMessage
        // then brings it back, and both buttons stay enabled.
        resetView();
        showHeader(currentPlan);
        view.showInfoMessage();
        view.enableCancelSubscription();
        view.enableChangeSubscription();
    }

    private void showHeader(SubscriptionPlanEntity planEntity) {
        view.showPlanIntroduction();
        view.setPlanIntroductionColor(resourceManager.getPlanIntroductionColor(planEntity));
        view.showSubscriptionTitle(planEntity.getTitle());
        view.setSubscriptionTitleColor(resourceManager.getSubscriptionTitleColor(planEntity));
        view.showHeaderBackgroundResource(resourceManager.getSubscriptionBackgroundResourceId(planEntity));
        view.showHeaderImage(resourceManager.getSubscriptionImage(planEntity));
    }

    private boolean planDataIsFullyLoaded() {
        // For example, a changing subscription with only the current plan loaded returns false,
        // while a non-changing one needs only currentPlan.
        return subscriptionEntity != null && currentPlan != null &&
                (!subscriptionEntity.isChanging() || nextPlan != null);
    }

    private void showSubscriptionActive(SubscriptionPlanEntity planEntity) {
        resetView();
        showHeader(planEntity);
        view.enableChangeSubscription();
    }

    /**
     * Every render path starts from this baseline: all sections are hidden, both actions are
     * enabled, and the change button uses the change-subscription label.
     */
    private void resetView() {
        view.hideNoSubscriptionTitle();
        view.hidePaymentMethodError();
        view.hidePendingPayment();
        view.hideSubscriptionInfoContainer();
        view.hidePlanIntroduction();
        view.hideSubscriptionTitle();
        view.enableCancelSubscription();
        view.enableChangeSubscription();

        view.setChangeAccountText(resourceManager.getChangeSubscriptionTitle());
    }

    private void checkPaymentError(SubscriptionEntity subscriptionEntity) {
        // Only UNPAID and PAST_DUE show the payment warnings. Any other status leaves them hidden,
        // as resetView left them.
        if (subscriptionEntity.getStatus() == SubscriptionStatus.UNPAID ||
                subscriptionEntity.getStatus() == SubscriptionStatus.PAST_DUE) {
            view.showPendingPayment();
            view.showPaymentMethodError();
        }
    }

    private void showSubscriptionCanceled(SubscriptionPlanEntity planEntity, SubscriptionEntity subscriptionEntity) {
        resetView();
        showHeader(planEntity);

        // The subscription end is passed through TimeUtils.convertTime, and the result is
        // formatted as day/month/year for the expiration text.
        long finalEnd = TimeUtils.convertTime(subscriptionEntity.getEnd(), 2, 1);
        String date = Utils.getDate(finalEnd, "dd/MM/yyyy");
        String finalDate = " " + resourceManager.getExpirationDateMessage() + " " + date;

        view.setPlanCanceledInfoMessage(resourceManager.getPlanCanceledDescription(), finalDate);
        view.showInfoMessage();
        // A canceled subscription can be neither canceled again nor changed.
        view.disableCancelSubscription();
        view.disableChangeSubscrition();
    }

    private void showUserNotSubscribed() {
        resetView();
        // Cancel is disabled, but change stays enabled from resetView and is relabelled below as
        // the choose-plan action.
        view.showNoSubscriptionTitle();
        view.disableCancelSubscription();
        // A null plan is passed to the resource getters to get the header image and background
        // shown without a subscription.
        view.showHeaderImage(resourceManager.getSubscriptionImage(null));
        view.showHeaderBackgroundResource(resourceManager.getSubscriptionBackgroundResourceId(null));
        view.setChangeAccountText(resourceManager.getChoosePlanTitle());
    }

    private boolean subscriptionExists(EntityResponse response) {
        return response.entity != null &&
                response.entity.getId() != null &&
                !response.entity.getId().equals("");
    }

    public void unsubscribe() {
        // The view stays blocked until the delete response or an error event reaches this
        // presenter.
        view.blockView();
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkThenCacheRequest.class;
        deleteSubscription.execute(request);
    }

    public void onClickPaymentMethods() {
        router.openSelectPaymentMethods(826);
    }

    public void manuallyPay() {
        // Manual payment only proceeds for PAST_DUE. UNPAID or a missing subscription does
        // nothing, and the view is not blocked.
        if (subscriptionEntity != null && subscriptionEntity.getStatus() == SubscriptionStatus.PAST_DUE) {
            view.blockView();
            UpdateSubscriptionStatus.Request request = new UpdateSubscriptionStatus.Request();
            request.id = subscriptionEntity.getId();
            request.cachePolicyClass = NetworkThenCacheRequest.class;
            updateSubscription.execute(request);
        }
    }

    public void onClickChangeSubscription() {
        Map<String, String> properties = new HashMap<>();
        properties.put("from", "my_subscription");
        EventTracker.INSTANCE.sendEvent(new Event("open_plans", properties));

        // Depends on onStart having set loggedUser.
        router.openPlans(loggedUser.getId());
    }


    public void onCancelSubscriptionClicked() {
        router.openSubscriptionCancelation();

    }

    /**
     * Confirming does not unsubscribe directly. It first fetches maintenance plans, and the offer
     * dialog opens from onListResponse.
     */
    public void onUnsubscribeDialogConfirm() {
        getMaintenancePlan();
    }

    private void getMaintenancePlan() {
        // Milliseconds are cut to whole seconds by integer division, for example 5250 ms becomes
        // 5. The same instant is used for both the start and end filters.
        long currentTime = System.currentTimeMillis();
        currentTime = currentTime / 1000L;

        EntityListRequest request = new EntityListRequest();
        // Page 1 with size 10, but only the first returned plan is ever used.
        request.page = 1;
        request.size = 10;
        request.params.put(GetPlans.FilterParams.MAINTENANCE.toString(), String.valueOf(true));
        request.params.put(GetPlans.FilterParams.DATE_END.toString(), String.valueOf(currentTime));
        request.params.put(GetPlans.FilterParams.DATE_START.toString(), String.valueOf(currentTime));
        // Unlike the subscription and plan reads, this query uses the network-only policy.
        request.cachePolicyClass = NetworkOnlyRequest.class;
        getPlanList.execute(request);
    }

    private void createMaintenanceDialog(SubscriptionPlanEntity planEntity) {
        // The plan's title, price (as a string) and currency fill the dialog description.
        String description = resourceManager.getMaintenancePlanDescription(
                planEntity.getTitle(),
                String.valueOf(planEntity.getPrice()),
                planEntity.getCurrency());

        view.showMaintenancePlanDialog(
                resourceManager.getMaintenancePlanTitle(),
                description,
                resourceManager.getDefaultAffirmativeDialogButton(),
                resourceManager.getDefaultNegativeDialogButton()
        );

        // The tracking event fires after the dialog is requested, once per maintenance list
        // response.
        EventTracker.INSTANCE.sendEvent(new Event("show_maintenance_dialog"));
    }

    public void subscribeToMaintenancePlan() {
        view.blockView();
        // The plan id comes from the maintenancePlan field stored by onListResponse, and the
        // second constructor argument is passed as null.
        SubscribeToPlan.Request request = new SubscribeToPlan.Request(maintenancePlan.getId(), null);
        request.cachePolicyClass = NetworkOnlyRequest.class;
        subscribeToPlan.execute(request);
    }
}

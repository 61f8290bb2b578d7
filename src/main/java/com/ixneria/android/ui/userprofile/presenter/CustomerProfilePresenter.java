/*
 * Runs the customer profile screen. While resumed, it listens on the interactor bus and starts
 * user, subscription and customer loads keyed by userId. Each result is matched to its interactor
 * by identity and drawn into the view. A subscription result also starts a plan load, and plan and
 * subscription results together decide the plan title, the plan description and, for promos, an
 * end date. Both response and model-change events write to the held entities, so setUserId has to
 * be called before onResume, because every request reads userId at that moment.
 */
package com.ixneria.android.ui.userprofile.presenter;

import com.ixneria.android.chat.utils.Utils;
import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ModelChangedEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.model.entities.CustomerEntity;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity;
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.view.CustomerProfileView;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerProfilePresenter extends BaseViewPresenter implements BasePresenter {

    /**
     * Read by every request and every navigation action. When it is null or empty, getUser and
     * getSubscription send nothing.
     */
    private String userId;

    private GetUser getUser;
    private GetPlan getPlan;
    private GetSubscription getSubscription;
    private ClipboardManager clipboardManager;
    private GetCustomer getCustomer;
    private CustomerProfileView view;

    // Can be null
    private UserEntity user;
    /**
     * The latest entity of each kind. The plan helpers read subscription and plan together, so the
     * text shown depends on which of the two has arrived so far.
     */
    private CustomerEntity customer;
    private SubscriptionEntity subscription;
    private SubscriptionPlanEntity plan;

    /**
     * The base class takes the bus, router, resources, reconnection manager and view, and the
     * interactors are kept here for the requests sent on resume.
     */
    public CustomerProfilePresenter(CustomerProfileView view, EventBus bus, GetSubscription getSubscription, GetPlan getPlan, GetUser getUser, ResourceManager resourceManager, Router router, ChatReconnectionManager chatReconnectionManager, ClipboardManager clipboardManager, GetCustomer getCustomer) {
        super(bus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.getUser = getUser;
        this.getPlan = getPlan;
        this.getSubscription = getSubscription;
        this.clipboardManager = clipboardManager;
        this.getCustomer = getCustomer;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter and the interactors are registered before any execute call, so responses
        // to the requests below can reach the @Subscribe handlers.
        interactorBus.register(this);
        chatReconnectionManager.register();
        getUser.register();
        getSubscription.register();
        getPlan.register();
        // The subscription load goes first, and its response chains into the plan request.
        getSubscription();
        getUser();
        readCustomer();
        // The raw id is shown at once and does not wait for any response.
        view.showCustomerId(userId);
    }

    /**
     * Builds the same request as getCustomer but without the empty-id check. This is the variant
     * onResume uses.
     */
    private void readCustomer() {
        GetCustomer.Request request = new GetCustomer.Request();
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        request.userId = userId;
        getCustomer.execute(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes each registration from onResume, so no handler touches the view while the screen
        // is paused.
        interactorBus.unregister(this);
        getUser.unregister();
        getSubscription.unregister();
        getPlan.unregister();
        chatReconnectionManager.unregister();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }

    public void setUserId(String user) {
        this.userId = user;
    }

    /**
     * The result arrives later at onInteractorResponse or onModelChange, matched by this getUser
     * instance.
     */
    public void getUser() {
        if (!userIdIsEmpty()) {
            EntityRequest getUserRequest = new EntityRequest();
            getUserRequest.id = userId;
            getUserRequest.cachePolicyClass = CacheThenNetworkRequest.class;
            getUser.execute(getUserRequest);
        }
    }

    /**
     * Null and "" count as empty, but a whitespace-only id such as " " does not.
     */
    private boolean userIdIsEmpty() {
        return userId == null || userId.equals("");
    }

    /**
     * Has no guard on planId. Each call sends a freshly generated request code, with
     * multipleSubscribers set.
     */
    public void getPlan(String planId) {
        EntityRequest request = new EntityRequest();
        request.id = planId;
        request.cachePolicyClass = CacheThenNetworkRequest.class;
        request.multipleSubscribers = true;
        request.code = BaseRequest.generateRandomCode();
        getPlan.execute(request);
    }

    public void getSubscription() {
        if (!userIdIsEmpty()) {
            GetSubscription.Request subscriptionRequest = new GetSubscription.Request();
            subscriptionRequest.id = userId;
            // The only request here with the network-only policy. The others use
            // cache-then-network.
            subscriptionRequest.cachePolicyClass = NetworkOnlyRequest.class;
            getSubscription.execute(subscriptionRequest);
        }
    }

    public void getCustomer() {
        if (!userIdIsEmpty()) {
            GetCustomer.Request request = new GetCustomer.Request();
            request.userId = userId;
            request.cachePolicyClass = CacheThenNetworkRequest.class;
            getCustomer.execute(request);
        }
    }

    //region Bus: Interactors
    @Subscribe
    public void onInteractorResponse(ResponseEvent<EntityResponse> response) {
        // For user, subscription and plan, an event with a null entity is ignored and leaves the
        // held entity and the view as they were.
        if (response.getInteractor() == getUser && response.getResponse().entity != null) {
            user = (UserEntity) response.getResponse().entity;
            view.setTitle(user.getUserName());
            if (user.getEmail() != null) {
                view.showEmail(user.getEmail().toString());
            }
            view.showUserName(user.getUserName());
            view.showTextAvatar(Utils.getIconText(user.getUserName()));
        } else if (response.getInteractor() == getSubscription && response.getResponse().entity != null) {
            subscription = (SubscriptionEntity) response.getResponse().entity;
            // The plan is requested by the subscription's current plan id. The description is
            // refreshed at once because it depends only on the subscription.
            getPlan(subscription.getCurrentPlanId());
            updatePlanDescription();
        } else if (response.getInteractor() == getPlan && response.getResponse().entity != null) {
            plan = (SubscriptionPlanEntity) response.getResponse().entity;
            updatePlanTitle();
            updatePlanDescription();
            // Promo details, the long-format end date, are shown only when the plan is a promo and
            // the subscription reports that it is changing.
            if (plan.isPromo() && subscription.isChanging()) {
                updatePlanPromoDetails();
            }
        } else if (response.getInteractor() == getCustomer) {
            customer = (CustomerEntity) response.getResponse().entity;
            view.showPhone(getPhoneText(customer));
        }
    }

    /**
     * Starts from the change-phone title and appends the number when there is one. For example, a
     * title "Phone" with number "555" gives "Phone: 555". A null or empty number leaves the title
     * alone.
     */
    private String getPhoneText(CustomerEntity customer) {
        String phone = resourceManager.getChangePhoneTitle();
        if (customer.getPhoneNumber() != null && !customer.getPhoneNumber().isEmpty()) {
            phone = phone + ": " + customer.getPhoneNumber();
        }
        return phone;
    }


    /**
     * With no subscription it shows the no-active-subscription text. With a subscription but no
     * plan yet, the title is left unchanged until the plan arrives.
     */
    private void updatePlanTitle() {
        if (subscription == null)
            view.showPlanTitle(resourceManager.getNoActiveSubscription());
        else if (plan != null)
            view.showPlanTitle(plan.getTitle());

    }

    /**
     * The canceled flag takes priority over the status. ACTIVE shows the renewal date in the
     * caption color, CANCEL shows the expiration date in the error color, and PAST_DUE or UNPAID
     * show a payment-pending message with no date. Any other status shows an empty description and
     * leaves the color unchanged.
     */
    private void updatePlanDescription() {
        if (subscription != null) {
            // The subscription end is converted from seconds to milliseconds before formatting
            String endDate = com.ixneria.android.voicemessage.utils.Utils.getDate(
                    TimeUtils.convertTime(subscription.getEnd(), 2, 1), "dd/MM/yyyy");
            String planDescription = "";

            if (subscription.isCanceled()) {
                planDescription = resourceManager.getTherapistExpirationDateMessage() + " " + endDate;
                view.setPlanDescriptionColor(resourceManager.getErrorColor());
            } else {
                switch (subscription.getStatus()) {
                    case ACTIVE:
                        planDescription = resourceManager.getRenovationDateMessage() + " " + endDate;
                        view.setPlanDescriptionColor(resourceManager.getCaptionColor());
                        break;

                    case CANCEL:
                        planDescription = resourceManager.getTherapistExpirationDateMessage() + " " + endDate;
                        view.setPlanDescriptionColor(resourceManager.getErrorColor());
                        break;

                    case PAST_DUE:
                    case UNPAID:
                        planDescription = resourceManager.getPaymentPendingMessage();
                        view.setPlanDescriptionColor(resourceManager.getErrorColor());
                        break;
                }
            }

            view.showPlanDescription(planDescription);
        }
    }

    private void updatePlanPromoDetails() {
        // The end value is in seconds and becomes milliseconds here, so 86400 becomes 86400000. It
        // is formatted as a long date in the default locale.
        Date currentDate = new Date(TimeUnit.SECONDS.toMillis(subscription.getEnd()));
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
        String promoDate = dateFormat.format(currentDate);
        view.showPromoPlanInfo(promoDate);
    }

    @Subscribe
    public void onModelChange(ModelChangedEvent response) {
        // For subscription and plan, only a value not equal to the held one replaces it. This
        // keeps a repeated model event from re-requesting the plan.
        if (response.getInteractor() == getUser) {
            user = (UserEntity) ((EntityResponse) response.getResponse()).entity;
            view.setTitle(user.getUserName());
            if (user.getEmail() != null) {
                view.showEmail(user.getEmail().toString());
            }
            view.showUserName(user.getUserName());
            view.showTextAvatar(Utils.getIconText(user.getUserName()));
        } else if (response.getInteractor() == getSubscription) {
            SubscriptionEntity subscription = (SubscriptionEntity) ((EntityResponse) response.getResponse()).entity;
            // equals is called on the incoming entity, so a held subscription that is still null
            // simply compares unequal and gets replaced.
            if (!subscription.equals(this.subscription)) {
                this.subscription = subscription;
                getPlan(this.subscription.getCurrentPlanId());
                updatePlanDescription();
            }
        } else if (response.getInteractor() == getPlan) {
            SubscriptionPlanEntity candidate = (SubscriptionPlanEntity) ((EntityResponse) response.getResponse()).entity;
            if (!candidate.equals(plan)) {
                plan = candidate;
                updatePlanTitle();
                updatePlanDescription();
            }
        } else if (response.getInteractor() == getCustomer) {
            customer = (CustomerEntity) ((EntityResponse) response.getResponse()).entity;
            view.showPhone(getPhoneText(customer));
        }
    }

    @Subscribe
    public void onInteractorError(ErrorEvent event) {
        // A 400 error on the subscription load is shown as no active subscription. Other errors
        // are not handled here.
        if (event.getInteractor() == getSubscription && event.getErrorHandler().hasError(400)) {
            view.showPlanTitle(resourceManager.getNoActiveSubscription());
        }
    }
    //endregion

    // region Navigation
    public void navigateToClinicalHistory() {
        router.openClinicalHistory(userId);
    }
    // endregion

    // region Actions
    public void onClickExportUser() {
        // Copies the id to the clipboard, then confirms in the view.
        clipboardManager.saveText(userId);
        view.showCustomerIdIsExported();
    }

    public void onClickPatientAboutPatient() {
        router.openCustomerQuestionnaires(userId);
    }

    public void onClickTherapistAboutPatient() {
        // Passes true together with the customer id to the router.
        router.openTherapistAboutCustomerQuestionnaires(true, userId);
    }

    public void onClickContracts() {
        router.openContracts(userId);
    }

    public void onClickTherapyPauses() {
        router.openTherapyPauses(userId);
    }
    // endregion
}

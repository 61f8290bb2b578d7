/*
 * Drives a subscription plans screen. On resume it registers with the interactor bus and the
 * default EventBus, then sends three requests: payment methods, current subscription and plan
 * list. Their results arrive in any order through the @Subscribe handlers, which fill the shared
 * fields plans, userCurrentSubscription and userHasPaymentMethods. selectPlan reads those fields
 * to choose between a change-plan dialog, an immediate subscribe, or a payment screen. subscribe
 * sets subscriptionInProgress, which keeps the view blocked until the subscribeToPlan response
 * arrives; an INCOMPLETE result hands the client secret to StripeManager, whose outcome returns
 * through onPaymentIntentCallback.
 */
package com.ixneria.android.ui.subscriptions.plans.presenter

import android.content.Intent
import android.util.Log

import com.ixneria.android.chat.events.ConnectivityChangedEvent
import com.ixneria.android.core.common.events.ErrorEvent
import com.ixneria.android.core.common.events.ModelChangedEvent
import com.ixneria.android.core.common.events.ResponseEvent
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest
import com.ixneria.android.core.interactors.common.requests.policies.CacheThenNetworkRequest
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest
import com.ixneria.android.core.interactors.payments.GetPaymentMethods
import com.ixneria.android.core.interactors.subcriptions.GetPlans
import com.ixneria.android.core.interactors.subcriptions.GetSubscription
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan
import com.ixneria.android.core.model.entities.payments.CardEntity
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionStatus
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.managers.payments.StripeManager
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.subscriptions.plans.view.PlansView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements PaymentIntentCallback so that handlePaymentResult can pass this presenter to
 * StripeManager and get the outcome back in onPaymentIntentCallback.
 */
class PlansPresenter(private val plansView: PlansView,
                     private val getPlans: GetPlans,
                     private val subscribeToPlan: SubscribeToPlan,
                     private val getSubscription: GetSubscription,
                     private val getPaymentMethods: GetPaymentMethods,
                     router: Router,
                     interactorBus: EventBus,
                     resourceManager: ResourceManager,
                     chatReconnectionManager: ChatReconnectionManager,
                     private val stripeManager: StripeManager)

    : BaseViewPresenter<PlansView>(interactorBus,
                                   router,
                                   resourceManager,
                                   chatReconnectionManager,
                                   plansView), PaymentIntentCallback {

    /**
     * Plan chosen in selectPlan, kept so onConfirmChangeSubscription can subscribe to it after the
     * dialog; subscribe overwrites it.
     */
    private var selectedPlanToChangeId: String? = null
    /**
     * Set by subscribe and cleared by the subscribeToPlan response or a connectivity loss; while
     * true, the plan, subscription-status and error handlers leave the view blocked.
     */
    private var subscriptionInProgress = false
    /**
     * Latest subscription from a getSubscription response; while null, selectPlan treats the user
     * as having no plan.
     */
    private var userCurrentSubscription: SubscriptionEntity? = null
    /**
     * Derived from the size of the payment-method list; redirectToPayments uses it to pick the
     * select-method screen or the add-card screen.
     */
    private var userHasPaymentMethods = false
    /**
     * Built by preparePurchaseEvent and read by the subscribeToPlan response handler; as lateinit
     * it is only set if subscribe found the plan in plans.
     */
    private lateinit var purchaseEvent: Event
    /**
     * Set by validatePayment so that the next getSubscription response confirms the payment
     * instead of updating the view.
     */
    private var paymentValidationNeeded = false
    /**
     * Non-promo plans from the last getPlans response, or the list from a model change; while
     * null, findPlanById returns null and selectPlan does nothing.
     */
    private var plans: List<SubscriptionPlanEntity>? = null
    /**
     * Optional user filter for the plan request; it only takes effect if set before onResume calls
     * getPlanList.
     */
    private var customerId: String? = null

    override fun onDestroy() {}
    override fun onStop() {}

    /**
     * Promotion id from the last selectPlan call, reused when the change-plan dialog is confirmed.
     */
    private var promotionPlanId: String? = null

    /**
     * Builds a cache-only request for subscription id "temporary" and returns the EntityResponse
     * object that was passed to execute.
     */
    private fun getCachedTemporarySubscription(): EntityResponse<SubscriptionEntity> {
        val request = GetSubscription.Request().apply {
            subscriptionId = "temporary"
            cachePolicyClass = CacheOnlyRequest::class.java
        }
        return EntityResponse<SubscriptionEntity>().apply {
            getSubscription.execute(request, this)
        }
    }

    override fun onStart() {
        plansView.apply {
            setTitle(resourceManager.getPlansTitle())
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        interactorBus.register(this)
        EventBus.getDefault().register(this)
        getPlans.register()
        getSubscription.register()
        getPaymentMethods.register()
        chatReconnectionManager.register()
        getCardList()
        getSubscriptions()
        getPlanList()
    }

    /**
     * After these calls the handlers no longer receive events, so responses that arrive while the
     * presenter is paused are not applied to its fields.
     */
    override fun onPause() {
        interactorBus.unregister(this)
        EventBus.getDefault().unregister(this)
        getPlans.unregister()
        getSubscription.unregister()
        getPaymentMethods.unregister()
        chatReconnectionManager.unregister()
    }

    override fun onBackPressed() {
        router.goBack()
    }

    fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }

    /**
     * Requests page 1 with up to 100 plans from the network only, with the MAINTENANCE filter set
     * to "false" and, when customerId is set, a USER_UUID filter; onInteractorResponse handles the
     * result.
     */
    private fun getPlanList() {
        val request = EntityListRequest().apply {
            page = 1
            size = 100
            params.apply {
                put(GetPlans.FilterParams.MAINTENANCE.toString(), false.toString())
                customerId?.let {
                    put(GetPlans.FilterParams.USER_UUID.toString(), it)
                }
            }
            cachePolicyClass = NetworkOnlyRequest::class.java
        }

        getPlans.execute(request)
    }

    /**
     * Uses the cache-then-network policy; the result is handled in the branches for
     * getPaymentMethods in onInteractorResponse and onModelChangedEvent.
     */
    private fun getCardList() {
        GetPaymentMethods.Request().apply {
            cachePolicyClass = CacheThenNetworkRequest::class.java
            getPaymentMethods.execute(this)
        }
    }

    private fun populateViewWithPlans(plans: List<SubscriptionPlanEntity>) {
        plansView.setPlans(plans)
    }

    /**
     * Network-only fetch of the user's subscription; onSubscriptionInteractorResponse either
     * confirms a pending payment or updates the plan selection.
     */
    private fun getSubscriptions() {
        val request = GetSubscription.Request().apply {
            cachePolicyClass = NetworkOnlyRequest::class.java
        }

        getSubscription.execute(request)
    }

    /**
     * Does nothing if the id is not in plans. The dialog appears only when the user has a current
     * plan and the chosen id differs from nextPlanId. Example: currentPlanId "a", nextPlanId "b",
     * choosing "b" skips the dialog and goes to redirectToPayments. The selection is tracked in
     * both branches.
     */
    fun selectPlan(subscriptionPlanId: String, promotionPlanId: String? = null) {
        selectedPlanToChangeId = subscriptionPlanId
        this.promotionPlanId = promotionPlanId

        val plan = findPlanById(subscriptionPlanId)
        if (plan != null) {
            if (userIsSubscribedToAnyPlan() && userIsSubscribedToDifferentPlan(subscriptionPlanId)) {
                plansView.showChangePlanDialog(resourceManager.getChangePlanTitle(plan.title),
                                               resourceManager.getChangePlanDescription(plan.title,
                                                                                        plan.customerPrice.toString(),
                                                                                        plan.currency))
            } else {
                redirectToPayments(plan.isPaymentMethodRequired, subscriptionPlanId, promotionPlanId)
            }

            //track plan selection
            trackSelectPlanEvent(plan)
        }
    }

    /**
     * The "title" attribute carries the plan id, not its title, next to the customer price.
     */
    private fun trackSelectPlanEvent(plan: SubscriptionPlanEntity?) {
        plan?.let {
            val attributes = hashMapOf<String, String>().apply {
                put("title", it.id)
                put("price", it.customerPrice.toString())
            }

            val event = Event("select_plan", attributes)
            EventTracker.sendEvent(event)
        }
    }

    /**
     * Clears the support error and refetches the subscription; because the flag is set, that
     * response triggers confirmPayment with the subscription's client secret.
     */
    fun validatePayment() {
        paymentValidationNeeded = true
        plansView.hideSupportError()
        getSubscriptions()
    }

    /**
     * True only when a subscription is loaded and its currentPlanId is not null or blank.
     */
    private fun userIsSubscribedToAnyPlan(): Boolean {
        return userCurrentSubscription?.currentPlanId.isNullOrBlank().not()
    }

    /**
     * Plans that need no payment method are subscribed to at once. Otherwise it opens
     * payment-method selection when the user has a method, or card entry when not, passing the
     * plan and promotion ids along.
     */
    private fun redirectToPayments(paymentMethodRequired: Boolean, planId: String, promotionPlanId: String?) {
        if (paymentMethodRequired.not()) {
            subscribe(planId, promotionPlanId)
        } else {
            if (userHasPaymentMethods) {
                router.openSelectPaymentMethods(826, planId, promotionPlanId)
            } else {
                router.openAddCard(825, planId, promotionPlanId)
            }
        }
    }

    /**
     * Compares with nextPlanId rather than currentPlanId; with no subscription loaded, every id
     * counts as different.
     */
    private fun userIsSubscribedToDifferentPlan(subscriptionPlanId: String): Boolean {
        return subscriptionPlanId != userCurrentSubscription?.nextPlanId
    }

    /**
     * Runs after the change-plan dialog is confirmed; does nothing if no plan was selected.
     */
    fun onConfirmChangeSubscription() {
        selectedPlanToChangeId?.apply {
            subscribe(this@apply, promotionPlanId)
        }
    }

    /**
     * Runs the subscribe request against cache only, passing a new EntityResponse that nothing
     * here keeps.
     */
    private fun createLocalSubscription(subscriptionPlanId: String, promotionPlanId: String?) {
        val request = SubscribeToPlan.Request(subscriptionPlanId, promotionPlanId).apply {
            cachePolicyClass = CacheOnlyRequest::class.java
        }

        subscribeToPlan.execute(request, EntityResponse())
    }

    /**
     * Blocks the view and sends a network subscribe request. The purchase event is prepared only
     * when the plan is found in plans. The response arrives in onSubscriptionInteractorResponse
     * and failures arrive in onInteractorError.
     */
    fun subscribe(planId: String, promotionPlanId: String?) {
        selectedPlanToChangeId = planId
        plansView.blockView()
        val request = SubscribeToPlan.Request(planId, promotionPlanId).apply {
            cachePolicyClass = NetworkOnlyRequest::class.java
        }

        subscribeToPlan.execute(request)
        subscriptionInProgress = true
        Log.d("Plans", "subscribe")

        //get plan
        findPlanById(planId)?.let { preparePurchaseEvent(it) }
    }

    /**
     * The event is named "purchase" for a plan without a promotion and "start_trial" otherwise.
     * Price comes from the promotion's price when present, else the regular price; for example, a
     * promotion price of 0 yields "0".
     */
    private fun preparePurchaseEvent(plan: SubscriptionPlanEntity?) {
        plan?.let {
            purchaseEvent = if (it.promotionPlan == null) Event("purchase") else Event("start_trial")
            val attributes = hashMapOf<String, String>().apply {
                put("title", it.title)
                put("price", it.promotionPlan?.price?.toString()
                        ?: it.price.toString())
                put("currency", it.currency)
            }

            purchaseEvent.attributes = attributes
        }
    }

    /**
     * Returns null while plans is not loaded or when no plan has the id.
     */
    private fun findPlanById(id: String): SubscriptionPlanEntity? {
        return plans?.find { it.id == id }
    }

    /**
     * For getPlans, it unblocks the view unless a subscription is in progress, casts each entity,
     * drops promo plans, then stores and shows the rest. For payment methods, it records whether
     * any exist and gives the first card's id to StripeManager.
     */
    @SuppressWarnings("unused")
    @Subscribe
    fun onInteractorResponse(responseEvent: ResponseEvent<EntityListResponse<*>>) {
        if (responseEvent.interactor == getPlans) {
            if (!subscriptionInProgress) {
                view.unBlockView()
            }
            val p = responseEvent.response.entities.map { it as SubscriptionPlanEntity }
            val actualPlans = p.filter { plan -> !plan.isPromo }
            this.plans = actualPlans

            populateViewWithPlans(actualPlans)
        } else if (responseEvent.interactor == getPaymentMethods) {
            userHasPaymentMethods = responseEvent.response.entities.size > 0
            if (responseEvent.response.entities.size > 0) {
                val card = responseEvent.response.entities[0] as CardEntity
                stripeManager.addTemporaryPaymentMethod(card.id)
            }
        }
    }

    /**
     * The plan list replaces plans only when it differs by equals, and unlike the response path it
     * is not filtered for promo plans.
     */
    @SuppressWarnings("unused")
    @Subscribe
    fun onModelChangedEvent(modelChangedEvent: ModelChangedEvent) {
        if (modelChangedEvent.interactor == getPlans) {
            val entity = (modelChangedEvent.response as EntityListResponse<SubscriptionPlanEntity>).entities
            if (this.plans != entity) {
                this.plans = entity
                populateViewWithPlans(entity)
            }
        } else if (modelChangedEvent.interactor == getPaymentMethods) {
            val entity = modelChangedEvent.response as EntityListResponse<CardEntity>
            userHasPaymentMethods = entity.entities.size > 0
        }
    }

    /**
     * For subscribeToPlan, it adds the subscription id as "transaction", unblocks the view, clears
     * the in-progress flag and tracks the purchase. An INCOMPLETE status then goes to payment
     * confirmation; any other status opens the chat. For getSubscription, it stores the result and
     * either confirms a pending payment or refreshes the selection.
     */
    @SuppressWarnings("unused")
    @Subscribe
    fun onSubscriptionInteractorResponse(responseEvent: ResponseEvent<EntityResponse<*>>) {
        if (responseEvent.interactor == subscribeToPlan) {
            val subscription = responseEvent.response.entity as SubscriptionEntity
            purchaseEvent.attributes["transaction"] = subscription.id
            plansView.unBlockView()
            subscriptionInProgress = false
            trackPurchaseEvent()
            if (subscription.status == SubscriptionStatus.INCOMPLETE) {
                stripeManager.confirmPayment(subscription.paymentIntent.clientSecret)
            } else {
                router.openChat()
            }
        } else if (responseEvent.interactor == getSubscription) {
            val subscription = responseEvent.response.entity as SubscriptionEntity
            userCurrentSubscription = subscription
            if (paymentValidationNeeded) {
                stripeManager.confirmPayment(subscription.paymentIntent.clientSecret)
                paymentValidationNeeded = false
            } else {
                updateViewAccordingSubscriptionStatus(subscription)
            }
        }
    }

    private fun trackPurchaseEvent() {
        EventTracker.sendEvent(purchaseEvent)
    }

    /**
     * Forwards the activity result to StripeManager with this presenter as callback, so the
     * outcome arrives in onPaymentIntentCallback.
     */
    fun handlePaymentResult(requestCode: Int, data: Intent) {
        stripeManager.handlePaymentResult(requestCode, data, this)
    }

    /**
     * A null status changes nothing. ACTIVE marks nextPlanId as selected and CANCEL clears every
     * selection. INCOMPLETE unblocks the view even during a subscription, marks nextPlanId and
     * shows the support error with the user id. Any other status only unblocks the view.
     */
    private fun updateViewAccordingSubscriptionStatus(subscription: SubscriptionEntity) {
        subscription.status?.let {
            if (!subscriptionInProgress)
                plansView.unBlockView()
            when (it) {
                SubscriptionStatus.ACTIVE -> {
                    plansView.setPlanSelected(subscription.nextPlanId)
                    plansView.hideSupportError()
                }
                SubscriptionStatus.CANCEL -> {
                    plansView.setAllPlansUnselected()
                    plansView.hideSupportError()
                }
                SubscriptionStatus.INCOMPLETE -> {
                    plansView.unBlockView()
                    plansView.setPlanSelected(subscription.nextPlanId)
                    plansView.showSupportError(userCurrentSubscription!!.userId)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The view is unblocked only when no subscription is in progress; a subscribeToPlan error
     * shows the payment error and does not clear the flag.
     */
    @Subscribe
    fun onInteractorError(errorEvent: ErrorEvent) {
        if (!subscriptionInProgress)
            view.unBlockView()
        if (errorEvent.interactor == subscribeToPlan) {
            plansView.showPaymentError()
        } else if (errorEvent.interactor == getPlans) {
        } else if (errorEvent.interactor == getSubscription) {
        }
    }


    /**
     * Losing the connection during a subscription clears the flag, so later handlers can unblock
     * the view, and records the interruption.
     */
    @SuppressWarnings("unused")
    @Subscribe
    fun onConectivityChanged(connectivityChangedEvent: ConnectivityChangedEvent) {
        if (!connectivityChangedEvent.isConnected && subscriptionInProgress) {
            subscriptionInProgress = false
            EventTracker.sendEvent(Event("disconnected_while_purchasing"))
        }
    }

    /**
     * On success it hides the support error and opens the chat; otherwise it shows the generic
     * error.
     */
    override fun onPaymentIntentCallback(success: Boolean) {
        if (success) {
            plansView.hideSupportError()
            router.openChat()
        } else {
            showGenericError()
        }
    }


}

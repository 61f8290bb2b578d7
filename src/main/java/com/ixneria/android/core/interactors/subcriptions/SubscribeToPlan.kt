/*
 * Subscribes the logged-in user to a plan by adding the user's id to the request and passing it to
 * the subscription provider.
 */
package com.ixneria.android.core.interactors.subcriptions

import com.ixneria.android.core.interactors.common.BaseInteractor
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionEntity

import org.greenrobot.eventbus.EventBus

class SubscribeToPlan(
    interactorBus: EventBus, modelBus: EventBus,
    threadManager: ThreadManager, private val subscriptionProvider: SubscriptionProvider,
    private val userProvider: KeychainProvider
) : BaseInteractor<SubscribeToPlan.Request, EntityResponse<SubscriptionEntity>>(interactorBus, modelBus, threadManager) {

    override fun processRequest() {
        // userId is lateinit, so it has to be assigned from the keychain's logged user before the
        // provider reads it. Callers never set it themselves.
        request.userId = userProvider.getLoggedUser().entity.id
        subscriptionProvider.subscribe(request, response)
    }

    /**
     * promotionPlanId is optional and defaults to null when no promotion applies.
     */
    class Request(val planId: String, val promotionPlanId: String? = null) : BaseRequest() {
        lateinit var userId: String
    }

}

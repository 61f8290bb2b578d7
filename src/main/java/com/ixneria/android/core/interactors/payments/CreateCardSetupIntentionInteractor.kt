/*
 * Asks the payment method provider to create a card setup intention. It uses the plain base
 * request because no input beyond the caller's context is needed.
 */
package com.ixneria.android.core.interactors.payments

import com.ixneria.android.core.interactors.common.BaseInteractor
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse
import com.ixneria.android.core.model.entities.payments.stripe.CardSetupIntentionEntity

import org.greenrobot.eventbus.EventBus

class CreateCardSetupIntentionInteractor(
    private val paymentMethodProvider: PaymentMethodProvider,
    interactorBus: EventBus,
    modelBus: EventBus,
    threadManager: ThreadManager
) : BaseInteractor<BaseRequest, EntityResponse<CardSetupIntentionEntity>>(interactorBus, modelBus, threadManager) {

    override fun processRequest() {
        // The response is typed to a card setup intention entity. Filling it is left entirely to
        // the provider, and this class adds nothing between the request and that call.
        paymentMethodProvider.createCardSetupIntention(request, response)
    }

}

/*
 * Registers a card as a payment method through the payment method provider. A caller fills a
 * Request with a payment method id. processRequest hands the inherited request and response to the
 * provider. The response type holds a single CardEntity.
 */
package com.ixneria.android.core.interactors.payments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.payments.CardEntity;

import org.greenrobot.eventbus.EventBus;

public class AddCard extends BaseInteractor<AddCard.Request, EntityResponse<CardEntity>> {

    private PaymentMethodProvider paymentMethodProvider;

    public AddCard(EventBus bus, EventBus uiBus,
                           ThreadManager threadManager,
                           PaymentMethodProvider paymentMethodProvider) {
        super(bus, uiBus, threadManager);
        this.paymentMethodProvider = paymentMethodProvider;
    }

    @Override
    protected void processRequest() {
        // The request goes to the provider exactly as the caller built it, with nothing added or
        // checked here, so a null or empty paymentMethodId reaches the provider unchanged.
        paymentMethodProvider.addCard(request, response);
    }

    public static class Request extends BaseRequest {
        /**
         * The only field this request adds to BaseRequest; the provider reads it, not this class.
         */
        public String paymentMethodId;
    }
}

/*
 * Marks a card as the default payment method. processRequest passes the caller's request, holding
 * only a card id, straight to the payment method provider. The response type holds one CardEntity.
 */
package com.ixneria.android.core.interactors.payments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.payments.CardEntity;

import org.greenrobot.eventbus.EventBus;

public class SetDefaultPaymentMethod extends BaseInteractor<SetDefaultPaymentMethod.Request, EntityResponse<CardEntity>> {

    private PaymentMethodProvider paymentMethodProvider;

    public SetDefaultPaymentMethod(EventBus bus, EventBus uiBus,
                           ThreadManager threadManager,
                           PaymentMethodProvider paymentMethodProvider) {
        super(bus, uiBus, threadManager);
        this.paymentMethodProvider = paymentMethodProvider;
    }

    @Override
    protected void processRequest() {
        // Unlike DeletePaymentMethod and GetPaymentMethods, no logged-user id is added here, so
        // the provider gets nothing but cardId.
        paymentMethodProvider.setDefaultPaymentMethod(request, response);
    }

    public static class Request extends BaseRequest {
        /**
         * Not checked here; a null or empty value reaches the provider unchanged.
         */
        public String cardId;
    }
}

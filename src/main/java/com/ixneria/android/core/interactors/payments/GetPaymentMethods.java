/*
 * Lists the payment methods of the logged-in user as a list response of CardEntity. processRequest
 * looks up the logged user through the keychain provider and stamps that user's id onto the
 * request. It then asks the payment method provider to fill the response. The stamping has to come
 * first, because the provider receives the same request object. A caller can send an empty
 * Request, since the only field it declares is filled here.
 */
package com.ixneria.android.core.interactors.payments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.payments.CardEntity;

import org.greenrobot.eventbus.EventBus;

public class GetPaymentMethods extends BaseInteractor<GetPaymentMethods.Request, EntityListResponse<CardEntity>> {

    private PaymentMethodProvider paymentMethodProvider;
    private KeychainProvider userProvider;

    public GetPaymentMethods(EventBus bus, EventBus uiBus,
                       ThreadManager threadManager,
                       PaymentMethodProvider paymentMethodProvider,
                       KeychainProvider userProvider
    ) {
        super(bus, uiBus, threadManager);
        this.paymentMethodProvider = paymentMethodProvider;
        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {
        // Throws if the logged-user holder or its entity is null, or if the entity is not a
        // UserEntity; no fallback user exists.
        UserEntity userLogged = (UserEntity) userProvider.getLoggedUser().entity;
        // Any userId already on the request is replaced, so results are always scoped to the
        // session user.
        request.userId = userLogged.getId();
        paymentMethodProvider.getPaymentMethods(request, response);
    }

    public static class Request extends BaseRequest {
        /**
         * Written by processRequest before the provider call; callers need not set it.
         */
        public String userId;
    }
}

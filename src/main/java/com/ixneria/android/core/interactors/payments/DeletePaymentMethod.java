/*
 * Deletes a payment method on behalf of whoever is logged in. processRequest reads the logged user
 * from the keychain provider and writes that user's id into the request. It then passes the
 * request and response to the payment method provider. The owner id therefore comes from the
 * session, never from the caller. The response is a plain BaseResponse with no entity attached.
 */
package com.ixneria.android.core.interactors.payments;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.PaymentMethodProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

public class DeletePaymentMethod extends BaseInteractor<DeletePaymentMethod.Request, BaseResponse> {

    private PaymentMethodProvider paymentMethodProvider;
    private KeychainProvider userprovider;

    public DeletePaymentMethod(EventBus bus, EventBus uiBus,
                           ThreadManager threadManager,
                           PaymentMethodProvider paymentMethodProvider,
                           KeychainProvider userprovider) {
        super(bus, uiBus, threadManager);
        this.paymentMethodProvider = paymentMethodProvider;
        this.userprovider = userprovider;
    }

    @Override
    protected void processRequest() {
        // The cast assumes the logged-user holder carries a UserEntity; a missing holder or
        // another entity type makes this line throw before any delete is attempted.
        UserEntity user = (UserEntity) userprovider.getLoggedUser().entity;
        // This has to run before the delete call so the provider receives the owner id, and it
        // replaces any value the caller put there.
        request.userId = user.getId();
        paymentMethodProvider.delete(request, response);
    }

    public static class Request extends EntityRequest {

        /**
         * Always overwritten by processRequest, so setting it from outside has no effect on which
         * user the delete targets.
         */
        public String userId;
    }
}

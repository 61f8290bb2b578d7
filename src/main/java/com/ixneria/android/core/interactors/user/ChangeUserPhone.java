/*
 * Changes a customer's phone number by passing the request, with its inherited id and the new
 * number, to the customer provider. The provider fills a response carrying the CustomerEntity. No
 * keychain is involved, and unlike the user use cases the id is not filled in from the logged
 * user.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.CustomerEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Use case which changes the customer's phone.
 */
public class ChangeUserPhone extends BaseInteractor<ChangeUserPhone.Request, EntityResponse<CustomerEntity>> {

    private CustomerProvider customerProvider;

    public ChangeUserPhone(EventBus bus,
                           EventBus calculationsBus,
                           ThreadManager threadManager,
                           CustomerProvider customerProvider) {
        super(bus, calculationsBus, threadManager);

        this.customerProvider = customerProvider;
    }

    @Override
    protected void processRequest() {
        // No checks on phoneNumber happen here, so null or empty values reach the provider
        // unchanged.
        customerProvider.changeCustomerPhone(request, response);
    }

    public static class Request extends EntityRequest {
        /**
         * Travels alongside the id inherited from EntityRequest, which this class leaves as the
         * caller set it.
         */
        public String phoneNumber;
    }
}

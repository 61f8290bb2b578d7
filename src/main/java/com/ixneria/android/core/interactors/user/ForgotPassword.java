/*
 * Asks the user provider to start a password reset for the email in the request. The only local
 * rule is that the email must be present. The keychain is not consulted, so no logged-in user is
 * needed.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.entities.Email;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case requests a password reset for the given email.
 */
public class ForgotPassword extends BaseInteractor<ForgotPassword.Request, BaseResponse> {

    private UserProvider userProvider;

    public ForgotPassword(EventBus bus,
                          EventBus calculationsBus,
                          ThreadManager threadManager,
                          UserProvider userProvider) {
        super(bus, calculationsBus, threadManager);

        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {
        // A null email fails fast with IllegalArgumentException and the provider is never called;
        // how that exception reaches the caller is up to BaseInteractor. Only null is rejected, so
        // any non-null Email passes unchecked.
        if (request.email == null) {
            throw new IllegalArgumentException("Email is null");
        }

        userProvider.forgotPassword(request, response);
    }

    public static class Request extends BaseRequest {
        public Email email;
    }
}

/*
 * Signs the user out through the user provider and clears the keychain however the call ends. The
 * success hook clears it before passing the response up, and the error hook clears it after the
 * base error handling. The Request carries the push token and platform for the provider.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class SignOut extends BaseInteractor<SignOut.Request, BaseResponse> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public SignOut(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, UserProvider userProvider, KeychainProvider keychainProvider) {
        super(eventBus, resultsBus, threadManager);
        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Makes sure the provider always receives a response object to fill, even when none was
        // set up beforehand.
        if (response == null) {
            response = new BaseResponse();
        }

        userProvider.signOut(request, response);
    }

    @Override
    protected BaseResponse postProcess(BaseResponse response) {
        keychainProvider.clear();
        return super.postProcess(response);
    }

    @Override
    protected void postErrorProcess(ErrorEvent errorEvent) {
        // Base error handling runs first and the keychain is cleared after it, so a failed
        // sign-out still clears the keychain.
        super.postErrorProcess(errorEvent);
        keychainProvider.clear();
    }

    public static class Request extends BaseRequest {

        public String pushToken;
        public String platform;

    }

}

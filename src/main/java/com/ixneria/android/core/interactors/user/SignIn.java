/*
 * Signs a user in by checking the request's email and password for null, passing the request and
 * the shared response to the user provider, and then storing the returned access token in the
 * keychain from the post-processing hook. The nested Request type carries the two credentials. The
 * request and response fields come from the base interactor.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.AuthEntity;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.Password;

import org.greenrobot.eventbus.EventBus;

public class SignIn extends BaseInteractor<SignIn.Request, EntityResponse<AuthEntity>> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public SignIn(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, KeychainProvider keychainProvider, UserProvider userProvider) {
        super(eventBus, resultsBus, threadManager);
        this.keychainProvider = keychainProvider;
        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {

        // A missing credential throws before the provider is reached, so no sign-in call is made
        // for a half-filled request.
        if (request.email == null) {
            throw new IllegalArgumentException("Email is null");
        }

        if (request.password == null) {
            throw new IllegalArgumentException("Password is null");
        }

        userProvider.signIn(request, response);
    }

    @Override
    protected EntityResponse<AuthEntity> postProcess(EntityResponse<AuthEntity> response) {
        // Tokens are saved only when the response code equals the request's code; otherwise the
        // keychain is left untouched. The same access token is written to both the regular and the
        // chat token slots, and response.entity must be non-null on this path.
        if (response.code == request.code) {
            keychainProvider.saveToken(response.entity.getAccessToken());
            keychainProvider.saveChatToken(response.entity.getAccessToken());
        }
        return super.postProcess(response);
    }

    public static class Request extends BaseRequest {

        public Email email;
        public Password password;

    }

}

/*
 * Changes the logged-in user's password by filling the request's user id from the keychain and
 * passing the new and old Password values to the user provider. The response is a plain
 * BaseResponse. There is no postProcess override, so the keychain is left untouched.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.entities.Password;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case changes the password of the currently logged in user.
 */
public class ChangeUserPassword extends BaseInteractor<ChangeUserPassword.Request, BaseResponse> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public ChangeUserPassword(EventBus eventBus, EventBus calculationsEventBus, ThreadManager threadManager,
                              UserProvider userProvider, KeychainProvider keychainProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Forces the change onto the logged user's id. A missing logged entity throws here.
        request.userId = keychainProvider.getLoggedUser().entity.getId();
        userProvider.changeUserPassword(request, response);
    }

    public static class Request extends BaseRequest {
        public String userId;
        /**
         * Both values go to the provider as given; this class neither compares them nor checks
         * either for null.
         */
        public Password password, oldPassword;
    }
}

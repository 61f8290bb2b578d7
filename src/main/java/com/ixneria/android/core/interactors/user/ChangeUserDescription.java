/*
 * Changes the logged-in user's description. processRequest stamps the request with the id of the
 * user held by the keychain, then passes request and response to the user provider. Unlike the
 * email and name changes, the response is a plain BaseResponse and nothing is written back to the
 * keychain afterwards.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case changes the current logged {@link UserEntity} description.
 */
public class ChangeUserDescription extends BaseInteractor<ChangeUserDescription.Request, BaseResponse> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public ChangeUserDescription(EventBus eventBus,
                                 EventBus calculationsEventBus,
                                 ThreadManager threadManager,
                                 UserProvider userProvider,
                                 KeychainProvider keychainProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Overwrites any userId the caller set, so only the logged user's description can change.
        // This needs a stored logged user with a non-null entity, or the dereference throws a
        // NullPointerException.
        request.userId = keychainProvider.getLoggedUser().entity.getId();
        userProvider.changeUserDescription(request, response);
    }

    public static class Request extends BaseRequest {
        /**
         * processRequest fills userId, so the caller only has to set description.
         */
        public String userId, description;
    }
}

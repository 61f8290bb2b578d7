/*
 * Renames the logged-in user. The keychain supplies the user id, the user provider applies the new
 * username, and the returned user entity then replaces the stored logged user. Later reads from
 * the keychain therefore see the new name. The providers are used first in processRequest and then
 * in postProcess.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Use case which changes the username of the current logged in user.
 */
public class ChangeUserName extends BaseInteractor<ChangeUserName.Request, EntityResponse<UserEntity>> {

    private KeychainProvider keychainProvider;
    private UserProvider userProvider;

    public ChangeUserName(EventBus eventBus,
                          EventBus calculationsEventBus,
                          ThreadManager threadManager,
                          KeychainProvider keychainProvider,
                          UserProvider userProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.keychainProvider = keychainProvider;
        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {
        // The caller's userId is ignored and replaced. Without a logged user entity this line
        // throws before the provider is reached.
        request.userId = keychainProvider.getLoggedUser().entity.getId();
        userProvider.changeUsername(request, response);
    }

    @Override
    protected EntityResponse<UserEntity> postProcess(EntityResponse<UserEntity> response) {
        // The keychain is updated from the response rather than from request.username, so the
        // stored copy matches what the provider returned.
        keychainProvider.saveLoggedUser(response.entity);
        return super.postProcess(response);
    }

    public static class Request extends BaseRequest {
        public String userId;
        /**
         * userId is set in processRequest, so the caller only has to fill username.
         */
        public String username;
    }
}

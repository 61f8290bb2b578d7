/*
 * Changes the logged-in user's email in two steps. processRequest fills the user id from the
 * keychain and asks the user provider to apply the new Email. postProcess then stores the returned
 * user entity as the logged user, so the keychain copy reflects what the provider answered rather
 * than what the caller sent.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.Email;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Use case which changes the current logged in user's email.
 */
public class ChangeUserEmail extends BaseInteractor<ChangeUserEmail.Request, EntityResponse<UserEntity>> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public ChangeUserEmail(EventBus bus, EventBus calculationsBus, ThreadManager threadManager,
                           UserProvider userProvider, KeychainProvider keychainProvider) {
        super(bus, calculationsBus, threadManager);

        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Replaces any caller-supplied id, so only the logged user's email can change. A null
        // logged entity makes this line throw before the provider is called.
        request.userId = keychainProvider.getLoggedUser().entity.getId();
        userProvider.changeUserEmail(request, response);
    }

    @Override
    protected EntityResponse<UserEntity> postProcess(EntityResponse<UserEntity> response) {
        // Saves the entity the provider put in the response before handing the response on to the
        // base class's own post-processing.
        keychainProvider.saveLoggedUser(response.entity);
        return super.postProcess(response);
    }

    public static class Request extends BaseRequest {
        public String userId;
        public Email email;
    }
}

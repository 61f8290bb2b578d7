/*
 * Deletes the logged-in user and then empties the keychain. processRequest sets the entity id from
 * the logged user and asks the user provider to delete it. postProcess then clears the keychain
 * before handing the response to the base class. The id must be read in processRequest because the
 * keychain is emptied afterwards.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case deletes the currently logged in user and clears the keychain.
 */
public class DeleteLoggedUser extends BaseInteractor<EntityRequest, BaseResponse> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public DeleteLoggedUser(EventBus eventBus,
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
        // Overwrites any id the caller passed, so only the logged user can be deleted this way.
        // With no logged entity this line throws.
        request.id = keychainProvider.getLoggedUser().entity.getId();
        userProvider.delete(request, response);
    }

    @Override
    protected BaseResponse postProcess(BaseResponse response) {
        // Clears the whole keychain, not only the stored user, and it does so without checking the
        // response code. Whether it runs after a failed delete therefore depends on when the base
        // class calls postProcess.
        keychainProvider.clear();
        return super.postProcess(response);
    }
}

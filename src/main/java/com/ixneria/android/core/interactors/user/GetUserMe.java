/*
 * Fetches the logged-in user and reconciles the keychain with the answer. processRequest seeds the
 * request id from the stored logged user when one exists, then calls the provider's getLoggedUser.
 * postProcess then either saves the returned entity or deletes the stored user, depending on the
 * response. The constructor takes the keychain first, unlike the other user use cases, so argument
 * order matters when wiring it.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case retrieves the {@link UserEntity} of the current logged
 * user and keeps the stored logged user in sync with it.
 */
public class GetUserMe extends BaseInteractor<EntityRequest, EntityResponse<UserEntity>> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public GetUserMe(KeychainProvider keychainProvider,
                     EventBus eventBus,
                     EventBus calculationsEventBus,
                     ThreadManager threadManager,
                     UserProvider userProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Unlike the change use cases, a missing logged entity is tolerated here. The id stays as
        // the caller set it and the provider is still asked.
        if (keychainProvider.getLoggedUser().entity != null) {
            request.id = keychainProvider.getLoggedUser().entity.getId();
        }

        userProvider.getLoggedUser(request, response);
    }

    @Override
    protected EntityResponse<UserEntity> postProcess(EntityResponse<UserEntity> response) {
        // The keychain is only touched when response.code equals request.code; any other code
        // leaves the stored user as it was.
        if (response.code == request.code) {
            // If the user was retrieved correctly, we save it unless it is missing or a device user.
            if (response.entity == null) {
                // An empty answer removes the stored user, so a user the provider no longer
                // returns is dropped from the keychain.
                keychainProvider.deleteLoggedUser();
            } else if (response.entity.getRole() == null || response.entity.getRole().isDevice()) {
                // Reached for a user with no role or a device role, which is removed just like a
                // missing user.
                keychainProvider.deleteLoggedUser();
            } else {
                // Only a user with a non-device role is stored, and it replaces the previous
                // logged user.
                keychainProvider.saveLoggedUser(response.entity);
            }
        }

        return super.postProcess(response);
    }
}

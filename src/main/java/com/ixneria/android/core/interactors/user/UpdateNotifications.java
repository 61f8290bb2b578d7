/*
 * Registers push-notification settings for the logged-in user. It writes the user id and platform
 * into the request, sends the request through the user provider, and saves the returned user as
 * the new logged user in the keychain. Both steps depend on the keychain already holding a logged
 * user.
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

public class UpdateNotifications extends BaseInteractor<UpdateNotifications.Request, EntityResponse<UserEntity>> {

    private UserProvider userProvider;
    private KeychainProvider keychainProvider;

    public UpdateNotifications(EventBus eventBus, EventBus resultsBus, ThreadManager threadManager, UserProvider userProvider, KeychainProvider keychainProvider) {
        super(eventBus, resultsBus, threadManager);
        this.userProvider = userProvider;
        this.keychainProvider = keychainProvider;
    }

    @Override
    protected void processRequest() {
        // Any id or platform set by the caller is overwritten here, and getLoggedUser() must
        // return a value whose entity is non-null or this line throws.
        request.id = keychainProvider.getLoggedUser().entity.getId();
        request.platform = "android";
        userProvider.updateNotificationsToken(request, response);
    }

    @Override
    protected EntityResponse<UserEntity> postProcess(EntityResponse<UserEntity> response) {
        // Replaces the stored logged user with the entity returned by this update, so later
        // keychain reads see the provider's copy.
        keychainProvider.saveLoggedUser(response.entity);
        return super.postProcess(response);
    }

    public static class Request extends EntityRequest {

        public String pushToken;
        public String platform;
        /**
         * preview is a primitive, so it is false unless the caller sets it.
         */
        public boolean preview;

    }
}

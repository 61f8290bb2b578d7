/*
 * Reads a user by passing the caller's EntityRequest unchanged to the user provider, which fills
 * the response with a UserEntity. Unlike GetUserMe, this class takes no id from the keychain and
 * stores nothing there, so any stored logged user is left as it was.
 */
package com.ixneria.android.core.interactors.user;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.UserProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.model.entities.UserEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * This use case retrieves the {@link UserEntity} identified by the request.
 */
public class GetUser extends BaseInteractor<EntityRequest, EntityResponse<UserEntity>> {

    private UserProvider userProvider;

    public GetUser(EventBus eventBus,
                   EventBus calculationsEventBus,
                   ThreadManager threadManager,
                   UserProvider userProvider) {
        super(eventBus, calculationsEventBus, threadManager);

        this.userProvider = userProvider;
    }

    @Override
    protected void processRequest() {
        userProvider.read(request, response);
    }
}

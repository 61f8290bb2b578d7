/*
 * Base presenter for badges that holds the event bus and resource manager its subclasses use. It
 * also has a helper that reads the logged-in user through a cache-only request.
 */
package com.ixneria.android.ui.components.badges;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.common.CustomViewPresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class NotificationBadgePresenter implements CustomViewPresenter {
    protected EventBus interactorBus;
    protected ResourceManager resourceManager;

    public NotificationBadgePresenter(EventBus eventBus, ResourceManager resourceManager) {
        this.interactorBus = eventBus;
        this.resourceManager = resourceManager;
    }

    /**
     * Builds a request limited to the cache policy and an empty response, then reads
     * response.entity right after execute returns. It therefore returns only a value that execute
     * stored during that call.
     */
    protected UserEntity getLoggedUser(GetUserMe getUserMe) {
        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = CacheOnlyRequest.class;
        EntityResponse<UserEntity> response = new EntityResponse<>();
        getUserMe.execute(request, response);
        return response.entity;
    }

}

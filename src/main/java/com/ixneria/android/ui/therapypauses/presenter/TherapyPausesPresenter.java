/*
 * Backs the screen that lists pauses. It sets the title and, on each resume, reads the user from
 * cache by id to decide whether the create button stays available. A click on create passes the
 * stored userId to the router to open the creation screen. setUserId must be called before
 * onResume for the status check to run.
 */
package com.ixneria.android.ui.therapypauses.presenter;

import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.therapypauses.view.TherapyPausesView;

import org.greenrobot.eventbus.EventBus;

public class TherapyPausesPresenter extends BaseViewPresenter<TherapyPausesView> {


    private final GetUser getUser;
    private TherapyPausesView view;
    private String userId;

    public TherapyPausesPresenter(EventBus interactorBus, Router router, ResourceManager resourceManager,
                                  ChatReconnectionManager chatReconnectionManager,
                                  TherapyPausesView view, GetUser getUser) {
        super(interactorBus, router, resourceManager,chatReconnectionManager, view);
        this.view = view;
        this.getUser = getUser;
    }

    @Override
    public void onStart() {
        view.setDisplayHomeAsUpEnabled(true);
        view.setTitle(resourceManager.getBreaksTitle());
    }

    @Override
    public void onResume() {
        // Registration happens before the userId check, so the presenter joins the bus on every
        // resume, even when no user is looked up.
        interactorBus.register(this);
        if(this.userId != null){
            EntityResponse<UserEntity> userEntityEntityResponse = new EntityResponse<>();
            EntityRequest entityRequest = new EntityRequest();
            entityRequest.cachePolicyClass = CacheOnlyRequest.class;
            entityRequest.id = userId;
            // The result is read from userEntityEntityResponse right after execute returns, so
            // this path relies on the cache-only call filling that object before it returns.
            getUser.execute(entityRequest,userEntityEntityResponse);
            UserEntity user = userEntityEntityResponse.entity;
            // Three statuses disable the create button. Nothing here enables it again, so any
            // other status leaves the button as the view set it.
            if( user.getStatus() == UserStatus.SUBSCRIPTION_FINISHED
                    || user.getStatus() == UserStatus.INACTIVE
                    || user.getStatus() == UserStatus.RENEWAL_PENDING){
                view.disableCreateButton();
            }

        }
    }

    @Override
    public void onPause() {
        interactorBus.unregister(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void onClickCreatePause() {

        // userId is passed on unchanged, and it is null if setUserId was never called.
        router.openCreatePause(this.userId);
    }
}

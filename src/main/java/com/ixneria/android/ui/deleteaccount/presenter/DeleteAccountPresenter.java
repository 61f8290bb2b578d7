/*
 * Drives the account deletion screen. A button click makes the view show a confirmation dialog.
 * Confirming calls deleteAccount, which blocks the view and runs the DeleteLoggedUser interactor.
 * Its response arrives on the event bus in onResponseEvent, which unblocks the view, stops the
 * chat and routes to sign-in. The presenter and the interactor are registered only between
 * onResume and onPause.
 */
package com.ixneria.android.ui.deleteaccount.presenter;

import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps its own references to the view, the interactor and the chat manager; interactorBus, router
 * and resourceManager are inherited from the base presenter.
 */
public class DeleteAccountPresenter extends BaseViewPresenter<DeleteAccountView> {
    private DeleteAccountView view;
    private DeleteLoggedUser deleteLoggedUser;
    private ChatManager chatManager;


    public DeleteAccountPresenter(EventBus interactorBus, Router router,
                                  ResourceManager resourceManager,
                                  ChatReconnectionManager chatReconnectionManager,
                                  DeleteAccountView view,
                                  DeleteLoggedUser deleteLoggedUser,
                                  ChatManager chatManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.deleteLoggedUser = deleteLoggedUser;
        this.view = view;
        this.chatManager = chatManager;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {
        // The screen title reuses the settings title string, not a delete-account title.
        view.setTitle(resourceManager.getSettingsTitle());

    }

    @Override
    public void onResume() {
        // The interactor and this presenter are registered together here and unregistered together
        // in onPause, so the @Subscribe method receives bus events only while the screen is
        // resumed.
        super.onResume();
        deleteLoggedUser.register();
        interactorBus.register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        deleteLoggedUser.unregister();
        interactorBus.unregister(this);
    }

    @Override
    public void onStop() {

    }

    public void onClickDeleteAccount() {
        // The delete-account title string is passed both as the dialog title and as the confirm
        // button label; the default negative label becomes the cancel button.
        view.showConfirmDeleteAccount(resourceManager.getDeleteAccountTitle(),
                resourceManager.getDeleteAccountMessage(),
                resourceManager.getDefaultNegativeDialogButton(),
                resourceManager.getDeleteAccountTitle());
    }

    public void deleteAccount (){
        // Blocked here and unblocked only in onResponseEvent, when the interactor's response
        // arrives.
        view.blockView();

        EntityRequest request = new EntityRequest();
        // The request carries no entity data; only its cache policy class is set.
        request.cachePolicyClass = NetworkOnlyRequest.class;

        deleteLoggedUser.execute(request);
    }

    @Subscribe
    public void onResponseEvent (ResponseEvent<EntityResponse> responseEvent) {
        // The bus may carry responses from other interactors, so a response is matched by the
        // identity of its interactor. The payload is not read: any matching response unblocks the
        // view, stops the chat and opens sign-in.
        if (responseEvent.getInteractor() == deleteLoggedUser){
            view.unBlockView();
            chatManager.stopChat(false);
            router.openSignIn();
        }

    }
}

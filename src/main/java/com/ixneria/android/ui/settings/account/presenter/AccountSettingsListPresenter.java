/*
 * Drives the account settings screen: it shows the logged user's name and email read from cache,
 * allows name and email changes only for CUSTOMER users, and deletes the account over the network
 * after a confirmation dialog. Interactor results arrive as events on interactorBus and are
 * matched to their interactor by identity, so one set of handlers serves both deleteLoggedUser and
 * getUserMe. The bus and both interactors are registered in onStart and unregistered in onStop,
 * while chat reconnection is watched only between onResume and onPause. getUser must run before
 * the change-name or change-email clicks, because those read loggedUser.
 */
package com.ixneria.android.ui.settings.account.presenter;

import com.ixneria.android.core.common.events.ErrorEvent;
import com.ixneria.android.core.common.events.ResponseEvent;
import com.ixneria.android.core.interactors.common.requests.entities.BaseResponse;
import com.ixneria.android.core.interactors.common.requests.entities.EntityRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityResponse;
import com.ixneria.android.core.interactors.common.requests.policies.CacheOnlyRequest;
import com.ixneria.android.core.interactors.common.requests.policies.NetworkOnlyRequest;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.model.entities.UserEntity;
import com.ixneria.android.core.model.entities.UserRole;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;
import com.ixneria.android.ui.common.base.mvp.presenters.BaseViewPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListFragment;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountSettingsListPresenter extends BaseViewPresenter implements BasePresenter {

    private AccountSettingsListView view;
    private ChatManager chatConnectionManager;

    private DeleteLoggedUser deleteLoggedUser;
    private GetUserMe getUserMe;
    private UserEntity loggedUser;

    /**
     * chatConnectionManager is kept here to stop chat after deletion; chatReconnectionManager is
     * handed to the base class, whose field onResume and onPause use.
     */
    public AccountSettingsListPresenter(AccountSettingsListView view,
                                        DeleteLoggedUser deleteLoggedUser,
                                        EventBus interactorBus,
                                        Router router,
                                        GetUserMe getUserMe,
                                        ResourceManager resourceManager,
                                        ChatManager chatConnectionManager,
                                        ChatReconnectionManager chatReconnectionManager) {
        super(interactorBus, router, resourceManager, chatReconnectionManager, view);
        this.view = view;
        this.deleteLoggedUser = deleteLoggedUser;
        this.getUserMe = getUserMe;
        this.chatConnectionManager = chatConnectionManager;
    }

    @Override
    public void onStart() {
        // Registering here lets the @Subscribe handlers below receive interactor events while the
        // screen is started.
        interactorBus.register(this);
        deleteLoggedUser.register();
        getUserMe.register();
        view.setTitle(resourceManager.getAccountSettingsTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        chatReconnectionManager.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        chatReconnectionManager.unregister();
    }

    @Override
    public void onStop() {
        interactorBus.unregister(this);
        deleteLoggedUser.unregister();
        getUserMe.unregister();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onBackPressed() {
        router.goBack();
    }

    public void getUser() {
        EntityRequest request = new EntityRequest();
        // Cache-only policy: the user is read from local data, not fetched from the network.
        request.cachePolicyClass = CacheOnlyRequest.class;

        EntityResponse<UserEntity> response = new EntityResponse<>();
        getUserMe.execute(request, response);
        // Reads the entity right after execute returns, so this relies on execute filling the
        // response synchronously.
        loggedUser = response.entity;
        updateView(response.entity);
    }

    private void updateView(UserEntity user) {
        view.showUserName(user.getUserName());
        view.showEmail(user.getEmail().toString());
        // Any role other than CUSTOMER gets both name and email changes disabled; the click
        // handlers below repeat the same role check.
        if (user.getRole() != UserRole.CUSTOMER) {
            view.disableChangeUserName();
            view.disableChangeEmail();
        }
    }

    public void deleteAccount() {
        // The view stays blocked until onUserDeleted or onErrorResponse unblocks it.
        view.blockView();

        EntityRequest request = new EntityRequest();
        request.cachePolicyClass = NetworkOnlyRequest.class;
        // No response object is passed; the outcome is handled by the bus handlers below.
        deleteLoggedUser.execute(request);
    }

    @Subscribe
    public void onUserDeleted(ResponseEvent<BaseResponse> responseEvent) {
        // Compares by reference, so a ResponseEvent from any other interactor is ignored.
        if (responseEvent.getInteractor() == deleteLoggedUser) {
            view.unBlockView();
            // Order matters: unblock the view, stop chat, then route to sign-in.
            chatConnectionManager.stopChat(false);
            router.openSignIn();
        }
    }

    @Subscribe
    public void onErrorResponse(ErrorEvent errorEvent) {
        // Unblocks on every ErrorEvent before checking which interactor failed, including errors
        // from interactors not handled below.
        view.unBlockView();
        // A getUserMe error goes to the inherited API-token handling, and a delete error shows a
        // generic error dialog with a neutral button.
        if (errorEvent.getInteractor() == getUserMe)
            handleInvalidApiToken(errorEvent);
        if (errorEvent.getInteractor() == deleteLoggedUser)
            view.showTextDialog(resourceManager.getGenericErrorTitle(), resourceManager.getGenericErrorDescription(), resourceManager.getDefaultNeutralDialogButton());
    }

    public void onChangeEmailClicked(AccountSettingsListFragment.Callback callback) {
        // For a non-CUSTOMER user the click does nothing; loggedUser must already have been set by
        // getUser.
        if (loggedUser.getRole() == UserRole.CUSTOMER)
            callback.onChangeEmailSelected();
    }

    public void onChangeNameClicked(AccountSettingsListFragment.Callback callback) {
        if (loggedUser.getRole() == UserRole.CUSTOMER)
            callback.onChangeNameSelected();
    }

    public void onChangePasswordClicked(AccountSettingsListFragment.Callback callback) {
        // Password change has no role check, so every role reaches it.
        callback.onChangePasswordSelected();
    }

    public void onClickDeleteAccount() {
        // Only shows the confirmation dialog; the deletion itself starts in deleteAccount.
        view.showConfirmDeleteAccount(resourceManager.getDeleteAccountTitle(), resourceManager.getDeleteAccountMessage(),
                resourceManager.getDefaultNegativeDialogButton(), resourceManager.getDefaultAffirmativeDialogButton());

    }

}

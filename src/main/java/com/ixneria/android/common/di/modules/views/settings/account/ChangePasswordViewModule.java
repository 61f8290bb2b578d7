/*
 * Dagger module for the password-change screen. It returns the ChangePasswordActivity given to its
 * constructor as the ChangePasswordView binding, and builds ChangePasswordPresenter from that view
 * plus the ChangeUserPassword interactor, the "interactorBus" EventBus, resources, router and
 * reconnection manager. Both bindings are @PerFragment, so a component of that scope keeps one
 * instance of each.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.user.ChangeUserPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePasswordPresenter;
import com.ixneria.android.ui.settings.account.view.ChangePasswordActivity;
import com.ixneria.android.ui.settings.account.view.ChangePasswordView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChangePasswordViewModule {

    /**
     * Returned unchanged as the view; nothing here checks it, so a null activity only fails in the
     * view factory's null check.
     */
    private ChangePasswordActivity passwordFragment;

    public ChangePasswordViewModule(ChangePasswordActivity passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @PerFragment
    @Provides
    public ChangePasswordView provideChangePasswordView() {
        return passwordFragment;
    }

    @PerFragment
    @Provides
    public ChangePasswordPresenter SettingsPresenter(ChangePasswordView changePasswordView, ChangeUserPassword changeUserPassword, @Named("interactorBus") EventBus interactorBus, ResourceManager resourceManager, Router router, ChatReconnectionManager chatReconnectionManager) {
        // The EventBus must be the one qualified as "interactorBus"; an unqualified EventBus
        // binding does not satisfy this parameter.
        return new ChangePasswordPresenter(changePasswordView, changeUserPassword, interactorBus, resourceManager, router, chatReconnectionManager);
    }

}

/*
 * Dagger module for the user-name screen. The ChangeUserNameActivity given to the constructor is
 * returned as the ChangeUserNameView, and the presenter is built from it with the ChangeUserName
 * interactor, the "interactorBus" EventBus, router, resources and reconnection manager. Both
 * bindings are @PerActivity, unlike the @PerFragment modules of the password and phone screens.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.ChangeUserName;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeUserNamePresenter;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameActivity;
import com.ixneria.android.ui.settings.account.view.ChangeUserNameView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChangeUserNamelViewModule {

    private ChangeUserNameActivity changeEmailFragment;

    public ChangeUserNamelViewModule(ChangeUserNameActivity changeEmailFragment) {
        this.changeEmailFragment = changeEmailFragment;
    }

    @PerActivity
    @Provides
    public ChangeUserNameView provideSettingsView() {
        return changeEmailFragment;
    }

    @PerActivity
    @Provides
    public ChangeUserNamePresenter SettingsPresenter(ChangeUserNameView changeEmailView, ChangeUserName changeUserName, @Named("interactorBus") EventBus interactorBus, Router router, ResourceManager resourceManager, ChatReconnectionManager chatReconnectionManager) {
        // The presenter constructor takes the bus first and the resource manager before the
        // router, unlike this method's own parameter order, so the arguments are rearranged here;
        // keep this mapping in step with the constructor if either changes.
        return new ChangeUserNamePresenter(interactorBus, changeEmailView, changeUserName, resourceManager, router, chatReconnectionManager);
    }

}

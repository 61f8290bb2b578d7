/*
 * Exposes the change-email activity as the ChangeEmailView and builds a ChangeEmailPresenter from
 * it. The presenter also receives the email-changing interactor, the named interactor bus,
 * resources, routing and the chat reconnection manager. Both bindings use the per-fragment scope,
 * so a component built from this module keeps one view and presenter pair.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.user.ChangeUserEmail;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangeEmailPresenter;
import com.ixneria.android.ui.settings.account.view.ChangeEmailActivity;
import com.ixneria.android.ui.settings.account.view.ChangeEmailView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class ChangeEmailViewModule {


    /**
     * Set once from the constructor argument and returned unchanged by the view binding.
     */
    private ChangeEmailActivity changeUserEmailFragment;

    public ChangeEmailViewModule(ChangeEmailActivity settingsFragment) {
        this.changeUserEmailFragment = settingsFragment;
    }



    @PerFragment
    @Provides
    public ChangeEmailView provideSettingsView() {
        return changeUserEmailFragment;
    }

    @PerFragment
    @Provides
    public ChangeEmailPresenter SettingsPresenter(ChangeEmailView changeUserEmailView,
                                                  ChangeUserEmail changeUserEmail,
                                                  @Named("interactorBus") EventBus interactorBus,
                                                  ResourceManager resourceManager,
                                                  Router router,
                                                  ChatReconnectionManager reconnectionManager) {
        // Arguments reach the presenter in the same order this method receives them, so the two
        // signatures can be compared position by position when either changes.
        return new ChangeEmailPresenter(changeUserEmailView, changeUserEmail, interactorBus, resourceManager, router, reconnectionManager);
    }






}

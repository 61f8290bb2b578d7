/*
 * Tells Dagger how to build the sign-up screen. The activity passed in is returned as SignUpView.
 * A SignUpPresenter is created from the interactorBus EventBus, the router, the resources, that
 * view, and the email account creation, sign-in, user lookup, chat, notification and keychain
 * collaborators. Both provider methods are @PerActivity.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.register.CreateUserWithEmail;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signup.presenter.SignUpPresenter;
import com.ixneria.android.ui.register.signup.view.SignUpActivity;
import com.ixneria.android.ui.register.signup.view.SignUpView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class SignUpViewModule {
    /**
     * The single activity behind this module; provideSignUpView hands out this reference, so each
     * SignUpActivity needs its own module instance.
     */
    private SignUpActivity signUpActivity;

    public SignUpViewModule(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @PerActivity
    @Provides
    public SignUpView provideSignUpView() {
        return signUpActivity;
    }

    @PerActivity
    @Provides
    public SignUpPresenter providesSignUpPresenter(@Named("interactorBus") EventBus bus,
                                                   Router router,
                                                   ResourceManager resourceManager,
                                                   SignUpView signUpView,
                                                   CreateUserWithEmail createUserWithEmail,
                                                   SignIn signIn,
                                                   GetUserMe getUserMe,
                                                   ChatManager chatConnectionManager,
                                                   UpdateNotifications updateNotifications,
                                                   ChatReconnectionManager chatReconnectionManager,
                                                   KeychainProvider keychainProvider) {
        // The parameters and constructor arguments share one order, starting with the bus, unlike
        // the sign-in module, where the view comes first. A new dependency must be added to both
        // lists in matching positions.
        return new SignUpPresenter(bus, router, resourceManager, signUpView, createUserWithEmail, signIn, getUserMe, chatConnectionManager, updateNotifications, chatReconnectionManager, keychainProvider);
    }
}

/*
 * Tells Dagger how to build the sign-in screen. The activity given to the constructor is exposed
 * as SignInView. A SignInPresenter is assembled from that view plus the sign-in, user lookup,
 * keychain, guest-user creation, notification update and chat collaborators, the router, the
 * resources and the event bus qualified as interactorBus. Both provider methods are marked
 * @PerActivity.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.CreateGuestUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignIn;
import com.ixneria.android.core.interactors.user.UpdateNotifications;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.signin.presenter.SignInPresenter;
import com.ixneria.android.ui.register.signin.view.SignInActivity;
import com.ixneria.android.ui.register.signin.view.SignInView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class SignInViewModule {

    /**
     * Returned as the view by reference, so a module instance belongs to one SignInActivity; if
     * this is null, the view factory's null check throws when the view is requested.
     */
    private SignInActivity signInActivity;

    public SignInViewModule(SignInActivity signInActivity) {
        this.signInActivity = signInActivity;
    }

    @PerActivity
    @Provides
    public SignInView provideSignInView() {
        return signInActivity;
    }

    @PerActivity
    @Provides
    public SignInPresenter providesSignInPresenter(SignInView signInView,
                                                   SignIn signIn,
                                                   GetUserMe getUserMe,
                                                   KeychainProvider keychainProvider,
                                                   @Named("interactorBus") EventBus bus,
                                                   Router router,
                                                   ResourceManager resourceManager,
                                                   ChatManager chatConnectionManager,
                                                   UpdateNotifications updateNotifications,
                                                   ChatReconnectionManager chatReconnectionManager,
                                                   CreateGuestUser createGuestUser) {
        // The constructor arguments keep the same order as the method's parameters, so the two
        // lists can be checked side by side. The ChatManager goes in eighth place under the name
        // chatConnectionManager.
        return new SignInPresenter(signInView, signIn, getUserMe, keychainProvider, bus, router, resourceManager, chatConnectionManager, updateNotifications, chatReconnectionManager, createGuestUser);
    }
}

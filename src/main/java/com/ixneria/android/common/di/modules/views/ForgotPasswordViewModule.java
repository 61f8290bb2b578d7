/*
 * Binds the forgot-password screen for a per-activity Dagger graph. The module is built around one
 * ForgotPasswordActivity and exposes that activity as the ForgotPasswordView. It builds the
 * presenter from that view, the EventBus bound under the interactorBus name and the other shared
 * services. Both bindings are marked PerActivity, so a component of that scope reuses one instance
 * of each.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.user.ForgotPassword;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.register.forgotpassword.presenter.ForgotPasswordPresenter;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordActivity;
import com.ixneria.android.ui.register.forgotpassword.view.ForgotPasswordView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ForgotPasswordViewModule {

    /**
     * The activity given at construction; it is the only source of the view binding and is held
     * for as long as the module lives.
     */
    private ForgotPasswordActivity forgotPasswordActivity;

    public ForgotPasswordViewModule(ForgotPasswordActivity forgotPasswordActivity) {
        this.forgotPasswordActivity = forgotPasswordActivity;
    }

    @PerActivity
    @Provides
    public ForgotPasswordView provideForgotPasswordView() {
        // The activity itself is returned as the view, so the view and the activity are one
        // object; a null activity here makes the matching factory throw on get.
        return this.forgotPasswordActivity;
    }

    @PerActivity
    @Provides
    public ForgotPasswordPresenter providesForgotPasswordPresenterPresenter(ForgotPasswordView forgotPasswordView,
                                                                            ForgotPassword forgotPassword,
                                                                            KeychainProvider keychainProvider,
                                                                            @Named("interactorBus") EventBus bus,
                                                                            Router router,
                                                                            ResourceManager resourceManager,
                                                                            ChatReconnectionManager reconnectionManager) {
        // Every argument is passed straight to the presenter's constructor in the same order this
        // method receives them.
        return new ForgotPasswordPresenter(forgotPasswordView, forgotPassword, keychainProvider, bus, router, resourceManager, reconnectionManager);
    }
}

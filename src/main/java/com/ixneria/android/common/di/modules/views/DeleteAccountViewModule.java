/*
 * Dagger module for the account deletion screen. It keeps the DeleteAccountActivity it receives
 * and returns it as the DeleteAccountView. It builds the DeleteAccountPresenter from the
 * interactor bus, the routing and resource helpers, both chat managers, the DeleteLoggedUser
 * interactor and that view. Both providers are @PerActivity, so a component of that scope shares
 * one view and one presenter.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.deleteaccount.presenter.DeleteAccountPresenter;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountActivity;
import com.ixneria.android.ui.deleteaccount.view.DeleteAccountView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class DeleteAccountViewModule {

     private DeleteAccountActivity activity;


    public DeleteAccountViewModule(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public DeleteAccountView provideLockView() {

        // This compiles only because DeleteAccountActivity is a DeleteAccountView, so the activity
        // serves as its own view.
        return activity;
    }


    @PerActivity
    @Provides
    public DeleteAccountPresenter provideLockPresenter(@Named("interactorBus") EventBus bus,
                                                       Router router,
                                                       ResourceManager resourceManager,
                                                       ChatReconnectionManager chatReconnectionManager,
                                                       ChatManager chatManager,
                                                       DeleteLoggedUser deleteLoggedUser,
                                                       DeleteAccountView view) {

        // The constructor order differs from the parameter list: the view and deleteLoggedUser
        // come before chatManager. When editing, follow the constructor, not this list.
        return new DeleteAccountPresenter(bus,
                router, resourceManager,
                chatReconnectionManager,
                view, deleteLoggedUser,
                chatManager);
    }

}

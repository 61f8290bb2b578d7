/*
 * Binds the account settings list fragment as its AccountSettingsListView and builds the
 * AccountSettingsListPresenter around it. The presenter also receives the interactors for deleting
 * the logged user and fetching the current user, the named interactor bus, routing, resources and
 * both chat managers. Both bindings carry the per-fragment scope, so one component yields a single
 * view and presenter pair.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.user.DeleteLoggedUser;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsListPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListFragment;
import com.ixneria.android.ui.settings.account.view.AccountSettingsListView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AccountSettingsListViewModule {


    /**
     * The fragment supplied at construction; it is the only instance this module hands out as the
     * view.
     */
    private AccountSettingsListFragment settingsListragment;

    public AccountSettingsListViewModule(AccountSettingsListFragment settingsFragment) {
        this.settingsListragment = settingsFragment;
    }



    @PerFragment
    @Provides
    public AccountSettingsListView provideAccountSettingsListView() {
        return settingsListragment;
    }

    @PerFragment
    @Provides
    public AccountSettingsListPresenter SettingsAccountSettingsListPresenter(AccountSettingsListView settingsView,
                                                                               DeleteLoggedUser deleteLoggedUser,
                                                                               GetUserMe getUserMe,
                                                                               Router router,
                                                                               @Named("interactorBus") EventBus interactorBus,
                                                                               ResourceManager resourceManager,
                                                                               ChatManager chatManager,
                                                                               ChatReconnectionManager chatReconnectionManager) {
        // The presenter constructor's order differs from this method's parameters: getUserMe and
        // interactorBus swap places, with the bus moving ahead of the router. Both lists must be
        // kept in step by hand.
        return new AccountSettingsListPresenter(settingsView, deleteLoggedUser, interactorBus, router, getUserMe,resourceManager,chatManager,chatReconnectionManager);
    }





}

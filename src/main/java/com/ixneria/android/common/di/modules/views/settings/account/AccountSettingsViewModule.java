/*
 * Provides the account settings activity as its AccountSettingsView and builds the
 * AccountSettingsPresenter from that view. The presenter also receives the named interactor bus,
 * routing, resources, both chat managers and four user-related interactors. The module
 * additionally supplies a SectionedRecyclerViewAdapter. All three bindings are per-activity, so
 * within one component the view, presenter and adapter are each created once.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.therapistlevel.GetTherapistLevel;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.interactors.user.SignOut;
import com.ixneria.android.managers.chat.ChatManager;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.AccountSettingsPresenter;
import com.ixneria.android.ui.settings.account.view.AccountSettingsActivity;
import com.ixneria.android.ui.settings.account.view.AccountSettingsView;

import dagger.Module;
import dagger.Provides;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class AccountSettingsViewModule {

    /**
     * The activity from the constructor, returned as the view binding.
     */
    private AccountSettingsActivity accountSettingsActivity;

    public AccountSettingsViewModule(AccountSettingsActivity settingsFragment) {
        this.accountSettingsActivity = settingsFragment;
    }



    @PerActivity
    @Provides
    public AccountSettingsView provideAccountSettingsView() {
        return accountSettingsActivity;
    }

    @PerActivity
    @Provides
    public AccountSettingsPresenter provideAccountSettingsPresenter(@Named("interactorBus") EventBus interactorBus,
                                                                    Router router,
                                                                    AccountSettingsView view,
                                                                    ResourceManager resourceManager,
                                                                    ChatReconnectionManager reconnectionManager,
                                                                    GetUserMe me,
                                                                    SignOut out,
                                                                    ChatManager chatManager,
                                                                    GetTherapistLevel therapistLevel,
                                                                    GetCustomer customer){
        // Passes the parameters to the presenter in the order they arrive. A new dependency must
        // be added to this signature, the presenter constructor and the matching factory's
        // providers together.
        return new AccountSettingsPresenter(interactorBus, router, view, resourceManager, reconnectionManager,me,out,chatManager,therapistLevel,customer);
    }




    @PerActivity
    @Provides
    public SectionedRecyclerViewAdapter provideTargetsAdapter() {
        // Built with no arguments; the per-activity scope makes every injection point in the same
        // component share this one adapter.
        return new SectionedRecyclerViewAdapter();
    }


}

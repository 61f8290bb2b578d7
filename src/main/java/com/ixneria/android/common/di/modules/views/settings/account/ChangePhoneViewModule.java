/*
 * Dagger module for the phone-change screen. It returns the ChangePhoneActivity passed to its
 * constructor as the ChangePhoneView binding, and builds ChangePhonePresenter from that view, the
 * ChangeUserPhone interactor, the "interactorBus" EventBus, resources, router, the reconnection
 * manager, GetCustomer and GetUserMe. Both bindings are @PerFragment. The view method is named
 * provideChangePasswordView even though it yields a ChangePhoneView.
 */
package com.ixneria.android.common.di.modules.views.settings.account;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.user.ChangeUserPhone;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.account.presenter.ChangePhonePresenter;
import com.ixneria.android.ui.settings.account.view.ChangePhoneActivity;
import com.ixneria.android.ui.settings.account.view.ChangePhoneView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ChangePhoneViewModule {

    /**
     * Returned unchanged as the view; no null check happens here.
     */
    private ChangePhoneActivity changePhoneActivity;

    public ChangePhoneViewModule(ChangePhoneActivity changePhoneActivity) {
        this.changePhoneActivity = changePhoneActivity;
    }

    @PerFragment
    @Provides
    public ChangePhoneView provideChangePasswordView() {
        return changePhoneActivity;
    }

    @PerFragment
    @Provides
    public ChangePhonePresenter provideChangePhonePresenter(ChangePhoneView changePasswordView, ChangeUserPhone changeUserPhone, @Named("interactorBus") EventBus interactorBus, ResourceManager resourceManager, Router router, ChatReconnectionManager chatReconnectionManager, GetCustomer getCustomer, GetUserMe getUserMe) {
        // Arguments are forwarded in parameter order; the parameter named changePasswordView holds
        // the ChangePhoneView from this module's own view binding.
        return new ChangePhonePresenter(changePasswordView, changeUserPhone, interactorBus, resourceManager, router, chatReconnectionManager, getCustomer, getUserMe);
    }

}

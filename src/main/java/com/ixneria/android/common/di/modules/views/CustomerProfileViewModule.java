/*
 * Dagger module for the profile screen. It stores the CustomerProfileActivity it is given and
 * returns it as the CustomerProfileView. It builds a CustomerProfilePresenter from that view, the
 * qualified interactor bus, the user, customer, plan and subscription interactors, the routing and
 * resource helpers, the chat reconnection manager and the clipboard manager. Both providers are
 * @PerActivity, so a component of that scope builds each once.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.ClipboardManager;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.user.GetCustomer;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.userprofile.presenter.CustomerProfilePresenter;
import com.ixneria.android.ui.userprofile.view.CustomerProfileActivity;
import com.ixneria.android.ui.userprofile.view.CustomerProfileView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Module to provide dependencies to the “Profile” screen.
 */
@dagger.Module
public class CustomerProfileViewModule {

    /**
     * The field is final, so the module always returns the activity it was constructed with.
     */
    private final CustomerProfileActivity customerProfileActivity;


    public CustomerProfileViewModule(CustomerProfileActivity customerProfileActivity) {

        this.customerProfileActivity = customerProfileActivity;
    }

    @PerActivity
    @Provides
    public CustomerProfileView provideCustomerProfileView() {

        // This is valid only because CustomerProfileActivity is a CustomerProfileView, so the
        // activity itself serves as the view.
        return this.customerProfileActivity;
    }


    @PerActivity
    @Provides
    public CustomerProfilePresenter provideCustomerProfilePresenter(CustomerProfileView customerProfileView,
                                                                    @Named("interactorBus") EventBus bus,
                                                                    GetUser getUser,
                                                                    GetPlan getPlan,
                                                                    GetSubscription getSubscription,
                                                                    Router router,
                                                                    ResourceManager resourceManager,
                                                                    ChatReconnectionManager chatReconnectionManager,
                                                                    ClipboardManager clipboardManager,
                                                                    GetCustomer getCustomer) {

        // The constructor takes its arguments in a different order from this method's parameters:
        // getSubscription comes before getPlan and getUser, and resourceManager comes before
        // router. When editing, follow the constructor's order, not this parameter list.
        return new CustomerProfilePresenter(customerProfileView,
                bus,
                getSubscription,
                getPlan,
                getUser,
                resourceManager,
                router,
                chatReconnectionManager,
                clipboardManager,
                getCustomer);
    }

}

/*
 * Binds the subscription settings screen into Dagger. The activity passed to the constructor is
 * exposed as the MySubscriptionView. That view is then handed to a new MySubscriptionPresenter
 * together with the subscription, plan, keychain, routing, resource and chat-reconnection
 * dependencies. Both bindings carry @PerActivity, and the module must be built with its activity
 * before any component can use it.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.settings.subscription.presenter.MySubscriptionPresenter;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionActivity;
import com.ixneria.android.ui.settings.subscription.view.MySubscriptionView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class MySubscriptionViewModule {

    /**
     * This is the module's only state. It is set once in the constructor, and both provide methods
     * below read it.
     */
    private MySubscriptionActivity mySubscriptionActivity;

    public MySubscriptionViewModule(MySubscriptionActivity mySubscriptionActivity) {
        this.mySubscriptionActivity = mySubscriptionActivity;
    }

    @PerActivity
    @Provides
    public MySubscriptionView provideMySubscriptionView() {
        // The activity itself is returned, so the presenter receives the same object that created
        // this module. A null activity here makes the view factory's null check throw.
        return mySubscriptionActivity;
    }

    @PerActivity
    @Provides
    public MySubscriptionPresenter provideMySubscriptionPresenter(
            MySubscriptionView view,
            @Named("interactorBus") EventBus interactorBus,
            GetSubscription getSubscription,
            KeychainProvider keychainProvider,
            GetPlan getPlan,
            Router router,
            ResourceManager resourceManager,
            DeleteSubscription deleteSubscription,
            UpdateSubscriptionStatus updateSubscriptionStatus,
            SubscribeToPlan subscribeToPlan,
            GetPlans getPlans,
            ChatReconnectionManager chatReconnectionManager) {

        // Arguments go to the constructor in the same order they are declared above, so reordering
        // either list needs a matching change in the other.
        return new MySubscriptionPresenter(
                view, interactorBus, getSubscription, keychainProvider, getPlan, router,
                resourceManager, deleteSubscription, updateSubscriptionStatus, subscribeToPlan,
                getPlans, chatReconnectionManager);
    }

}

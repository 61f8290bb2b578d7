/*
 * Declares how the subscription interactors are built for injection. Each method takes the two
 * qualified event buses, the thread manager and the data providers it needs, and passes them in
 * that fixed order to a new interactor. Plan lookups receive a SubscriptionPlanProvider, while the
 * subscription operations receive a SubscriptionProvider, and all of them except the status update
 * also receive a KeychainProvider. No method carries a scope annotation, so every call builds a
 * fresh interactor rather than sharing one.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionPlanProvider;
import com.ixneria.android.core.interactors.common.modelproviders.SubscriptionProvider;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.subcriptions.UpdateSubscriptionStatus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state, so one module instance can serve every factory that calls it.
 */
@Module
public class SubscriptionModule {

    @Provides
    public GetPlans provideGetPlans(@Named("interactorBus") EventBus interactorBus,
                                          @Named("modelBus") EventBus modelBus,
                                          ThreadManager threadManager,
                                          SubscriptionPlanProvider subscriptionProvider) {
        return new GetPlans(interactorBus, modelBus, threadManager, subscriptionProvider);
    }

    @Provides
    public GetPlan provideGetPlan(@Named("interactorBus") EventBus interactorBus,
                                   @Named("modelBus") EventBus modelBus,
                                   ThreadManager threadManager,
                                  SubscriptionPlanProvider subscriptionProvider) {
        return new GetPlan(interactorBus, modelBus, threadManager, subscriptionProvider);
    }

    @Provides
    public GetSubscription provideGetSubscription(
            @Named("interactorBus") EventBus interactorBus,
            @Named("modelBus") EventBus modelBus,
            ThreadManager threadManager,
            SubscriptionProvider subscriptionProvider,
            KeychainProvider keychainProvider) {
        return new GetSubscription(interactorBus, modelBus, threadManager, subscriptionProvider, keychainProvider);
    }

    /**
     * Takes the same five dependencies in the same order as the GetSubscription and
     * DeleteSubscription methods.
     */
    @Provides
    public SubscribeToPlan provideSubscribeToPlan(
            @Named("interactorBus") EventBus interactorBus,
            @Named("modelBus") EventBus modelBus,
            ThreadManager threadManager,
            SubscriptionProvider subscriptionProvider,
            KeychainProvider keychainProvider) {
        return new SubscribeToPlan(interactorBus, modelBus, threadManager, subscriptionProvider, keychainProvider);
    }

    @Provides
    public DeleteSubscription provideDeleteSubscription(
            @Named("interactorBus") EventBus interactorBus,
            @Named("modelBus") EventBus modelBus,
            ThreadManager threadManager,
            SubscriptionProvider subscriptionProvider,
            KeychainProvider keychainProvider) {
        return new DeleteSubscription(interactorBus, modelBus, threadManager, subscriptionProvider, keychainProvider);
    }

    /**
     * Unlike the other SubscriptionProvider-based methods, this one takes no KeychainProvider, so
     * its factory holds one provider fewer.
     */
    @Provides
    public UpdateSubscriptionStatus provideUpdateSubscriptionStatus(
            @Named("interactorBus") EventBus interactorBus,
            @Named("modelBus") EventBus modelBus,
            ThreadManager threadManager,
            SubscriptionProvider subscriptionProvider) {
        return new UpdateSubscriptionStatus(interactorBus, modelBus, threadManager, subscriptionProvider);
    }

}

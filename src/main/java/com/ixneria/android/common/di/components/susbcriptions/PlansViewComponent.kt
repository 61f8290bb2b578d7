/*
 * Declares the Dagger graph that injects PlansActivity, drawing on presentation, subscription,
 * payment, user and plans-view modules plus the bindings ApplicationComponent exposes. The
 * activity builds an instance, supplying an ApplicationComponent, then calls inject.
 */
package com.ixneria.android.common.di.components.susbcriptions

import com.ixneria.android.common.di.DiComponent
import com.ixneria.android.common.di.components.ApplicationComponent
import com.ixneria.android.common.di.modules.PresentationModule
import com.ixneria.android.common.di.modules.interactors.PaymentModule
import com.ixneria.android.common.di.modules.interactors.SubscriptionModule
import com.ixneria.android.common.di.modules.interactors.UserModule
import com.ixneria.android.common.di.modules.views.PlansViewModule
import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity

import dagger.Component

// PlansViewComponent is a view-specific component
@Component(
        modules = [PresentationModule::class, SubscriptionModule::class,
            PaymentModule::class, PlansViewModule::class, UserModule::class],
        dependencies = [ApplicationComponent::class])
/**
 * Bindings from these modules that carry the PerActivity scope live as long as one component
 * instance.
 */
@PerActivity
interface PlansViewComponent : DiComponent {
    /**
     * Populates the activity's injected members from this graph.
     */
    fun inject(plansActivity: PlansActivity)
}

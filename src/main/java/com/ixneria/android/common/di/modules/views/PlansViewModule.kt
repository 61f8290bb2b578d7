/*
 * Binds a PlansActivity into the activity graph and builds its presenter, adapter and Stripe
 * manager around it. The activity passed to the constructor is returned both as PlansView and as
 * PlansActivity, so the presenter reaches it through the view type while the adapter gets the
 * concrete class. All providers are @PerActivity, so within one activity component each object is
 * created once and then reused.
 */
package com.ixneria.android.common.di.modules.views

import com.ixneria.android.common.di.scopes.PerActivity
import com.ixneria.android.core.interactors.payments.GetPaymentMethods
import com.ixneria.android.core.interactors.subcriptions.GetPlans
import com.ixneria.android.core.interactors.subcriptions.GetSubscription
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan
import com.ixneria.android.managers.chat.ChatReconnectionManager
import com.ixneria.android.managers.payments.StripeManager
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.common.utils.Router
import com.ixneria.android.ui.subscriptions.plans.adapter.PlansAdapter
import com.ixneria.android.ui.subscriptions.plans.presenter.PlansPresenter
import com.ixneria.android.ui.subscriptions.plans.view.PlansActivity
import com.ixneria.android.ui.subscriptions.plans.view.PlansView
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.greenrobot.eventbus.EventBus

@Module
class PlansViewModule(private val plansActivity: PlansActivity) {

    @PerActivity
    @Provides
    fun providePlansView(): PlansView {
        return plansActivity
    }

    @PerActivity
    @Provides
    fun providePlansActivity(): PlansActivity {
        return plansActivity
    }

    @PerActivity
    @Provides
    fun provideStripeManager(): StripeManager {
        // Built with the activity itself, so there is one StripeManager per activity component,
        // and the presenter below receives that same instance.
        return StripeManager(plansActivity)
    }

    @PerActivity
    @Provides
    fun providePlansPresenter(
        plansView: PlansView,
        getPlans: GetPlans,
        subscribeToPlan: SubscribeToPlan,
        getSubscription: GetSubscription,
        getPaymentMethods: GetPaymentMethods,
        router: Router,
        @Named("interactorBus") interactorBus: EventBus,
        resourceManager: ResourceManager,
        chatReconnectionManager: ChatReconnectionManager,
        stripeManager: StripeManager
    ): PlansPresenter {
        // Arguments follow the presenter's constructor order; the bus passed here is the one
        // qualified as interactorBus.
        return PlansPresenter(
            plansView,
            getPlans,
            subscribeToPlan,
            getSubscription,
            getPaymentMethods,
            router,
            interactorBus,
            resourceManager,
            chatReconnectionManager,
            stripeManager
        )
    }

    @PerActivity
    @Provides
    fun providePlansAdapter(
        activity: PlansActivity,
        resourceManager: ResourceManager
    ): PlansAdapter {
        // The activity argument comes from providePlansActivity, so it is the same instance this
        // module was constructed with.
        return PlansAdapter(activity, resourceManager)
    }
}

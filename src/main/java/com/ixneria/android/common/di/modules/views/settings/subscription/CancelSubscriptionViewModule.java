/*
 * Supplies the subscription cancellation screen's view, presenter and maintenance dialog fragment
 * to Dagger, each scoped per activity. The activity passed to the constructor doubles as the view.
 * The presenter is assembled from that view plus the event bus, interactors and helpers that
 * Dagger injects.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.subcriptions.DeleteSubscription;
import com.ixneria.android.core.interactors.subcriptions.GetPlan;
import com.ixneria.android.core.interactors.subcriptions.GetSubscription;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.SubscriptionCancelationPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationActivity;
import com.ixneria.android.ui.subscriptions.cancelation.view.SubscriptionCancelationView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class CancelSubscriptionViewModule {

    /**
     * Held for the module's lifetime. If it is null, provideMySubscriptionView returns null and
     * the matching factory's null check throws.
     */
    private SubscriptionCancelationActivity activity;

    public CancelSubscriptionViewModule(SubscriptionCancelationActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public SubscriptionCancelationView provideMySubscriptionView() {
        return activity;
    }

    @PerActivity
    @Provides
    public SubscriptionCancelationPresenter provideSubscriptionCancelationPresenter(
           SubscriptionCancelationView view, @Named("interactorBus") EventBus interactorBus,
            GetSubscription getSubscriptionInteractor,
            GetPlan getPlanInteractor, Router router, ResourceManager resourceManager, DeleteSubscription deleteSubscription,
            ChatReconnectionManager chatReconnectionManager) {
        // The view comes first among this method's parameters but is the fifth constructor
        // argument, and the interactors go in delete, get-subscription, get-plan order. Keep this
        // mapping in step if either signature changes.
        return new SubscriptionCancelationPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view,
                deleteSubscription, getSubscriptionInteractor, getPlanInteractor);
    }

    @PerActivity
    @Provides
    public MaintenanceBottomSheetDialogFragment provideMaintenanceBottomSheetDialogFragment() {
        // A fresh fragment is created here; the @PerActivity scope is what lets one instance be
        // reused within the activity's component.
        return new MaintenanceBottomSheetDialogFragment();
    }

}

/*
 * Binds the maintenance bottom-sheet fragment as its own dialog view and builds its presenter for
 * Dagger, both scoped per fragment. The presenter receives the event bus, router, resources and
 * chat reconnection manager, plus three interactors for the current user, the plan list and plan
 * subscription.
 */
package com.ixneria.android.common.di.modules.views.settings.subscription;

import com.ixneria.android.common.di.scopes.PerFragment;
import com.ixneria.android.core.interactors.subcriptions.GetPlans;
import com.ixneria.android.core.interactors.subcriptions.SubscribeToPlan;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.subscriptions.cancelation.presenter.MaintenanceDialogPresenter;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceBottomSheetDialogFragment;
import com.ixneria.android.ui.subscriptions.cancelation.view.MaintenanceDialogView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class MaintenanceSubscriptionDialogViewModule {

    /**
     * Returned unchanged as the MaintenanceDialogView. A null fragment makes the view factory's
     * null check throw.
     */
    private MaintenanceBottomSheetDialogFragment fragment;

    public MaintenanceSubscriptionDialogViewModule(MaintenanceBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public MaintenanceDialogView provideContractsView() {
        return fragment;
    }

    @PerFragment
    @Provides
    public MaintenanceDialogPresenter provideMaintenanceDialogPresenter(@Named("interactorBus")
                                                                                EventBus interactorBus, Router router, ResourceManager resourceManager,
                                                                        ChatReconnectionManager chatReconnectionManager, MaintenanceDialogView view,
                                                                        GetPlans getPlansInteractor, SubscribeToPlan subscribeToPlanInteractor,
                                                                        GetUserMe getUserMeInteractor) {
        // The user interactor is passed before the plan interactors here, although it is the last
        // parameter of this method. Keep this order aligned with the presenter constructor if
        // either signature changes.
        return new MaintenanceDialogPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view,getUserMeInteractor,
                getPlansInteractor, subscribeToPlanInteractor);
    }

}

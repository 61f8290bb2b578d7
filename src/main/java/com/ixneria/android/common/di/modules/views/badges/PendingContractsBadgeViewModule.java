/*
 * Hands an already-built PendingContractsBadge to a Dagger graph and connects it to its presenter.
 * The badge passed to the constructor is kept in a field and bound as a NotificationBadgeView.
 * providePresenter then gets that view, together with the interactor bus, the resource manager,
 * the contract and user interactors and both contract real-time controllers, and passes them
 * unchanged to the presenter's constructor. Both bindings are @PerActivity, so a component of that
 * scope holds at most one badge view and one presenter.
 */
package com.ixneria.android.common.di.modules.views.badges;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.components.badges.NotificationBadgeView;
import com.ixneria.android.ui.contracts.presenter.PendingContractsBadgePresenter;
import com.ixneria.android.ui.contracts.view.PendingContractsBadge;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@Module
public class PendingContractsBadgeViewModule {

    /**
     * Assigned once in the constructor and not changed afterwards; a null badge is accepted here
     * but fails later, when the badge-view factory checks the provided value.
     */
    private PendingContractsBadge badge;

    public PendingContractsBadgeViewModule(PendingContractsBadge badge) {
        this.badge = badge;
    }

    /**
     * Binding the badge under NotificationBadgeView is what satisfies the view parameter of
     * providePresenter below.
     */
    @PerActivity
    @Provides
    public NotificationBadgeView provideBadgeView() {
        return badge;
    }

    /**
     * The first parameter matches only an EventBus bound with the name "interactorBus"; an
     * unqualified EventBus binding does not satisfy it.
     */
    @PerActivity
    @Provides
    public PendingContractsBadgePresenter providePresenter(@Named("interactorBus") EventBus interactorBus,
                                                    ResourceManager resourceManager,
                                                    NotificationBadgeView view,
                                                    GetContractList getContractList,
                                                    GetUserMe getUserMe,
                                                    ContractsSignedRealTimeController signedRTC,
                                                    ContractsSentRealTimeController sentRTC) {
        return new PendingContractsBadgePresenter(interactorBus,
                resourceManager,
                view,
                getContractList,
                getUserMe,
                signedRTC,
                sentRTC);
    }
}

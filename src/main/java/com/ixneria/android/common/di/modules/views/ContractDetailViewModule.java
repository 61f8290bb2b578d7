/*
 * Serves the contract detail screen: the ContractDetailActivity given to the constructor acts as
 * the ContractDetailView. The presenter is built from that view together with the
 * interactorBus-qualified EventBus, the router, the resource manager, the reconnection manager,
 * and the interactors that fetch a contract, fetch the user and sign a contract. Both bindings
 * carry the PerActivity scope.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.presenter.ContractDetailPresenter;
import com.ixneria.android.ui.contracts.view.ContractDetailActivity;
import com.ixneria.android.ui.contracts.view.ContractDetailView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class ContractDetailViewModule {


    /**
     * Assigned once in the constructor and returned as the view, so the presenter built here works
     * with this activity.
     */
    private ContractDetailActivity activity;

    public ContractDetailViewModule(ContractDetailActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public ContractDetailView provideContractsView() {
        // This return compiles only because ContractDetailActivity implements ContractDetailView.
        return activity;
    }

    @PerActivity
    @Provides
    public ContractDetailPresenter provideContractsPresenter(@Named("interactorBus") EventBus interactorBus,
                                                             Router router,
                                                             ResourceManager resourceManager,
                                                             ChatReconnectionManager chatReconnectionManager,
                                                             ContractDetailView view,
                                                             GetContract getContract,
                                                             GetUserMe getUserMe,
                                                             SignContract signContract) {
        // Arguments are passed in the order the provider method declares them, with the view
        // fifth.
        return new ContractDetailPresenter(interactorBus, router, resourceManager, chatReconnectionManager, view, getContract, getUserMe, signContract);
    }
}

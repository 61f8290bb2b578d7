/*
 * Dagger module for the contracts list screen. It holds the ContractsActivity passed to its
 * constructor and returns that activity as the ContractsView. It builds the ContractsPresenter
 * from the interactor bus, the routing and resource helpers, the chat reconnection manager, the
 * contract and user interactors, and two realtime controllers. It also builds a ContractsAdapter
 * around the same activity. Every provider is @PerActivity, so a component of that scope creates
 * each object once and shares it.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;
import com.ixneria.android.core.interactors.user.GetUserMe;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;
import com.ixneria.android.ui.contracts.adapter.ContractsAdapter;
import com.ixneria.android.ui.contracts.presenter.ContractsPresenter;
import com.ixneria.android.ui.contracts.view.ContractsActivity;
import com.ixneria.android.ui.contracts.view.ContractsView;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * Module to provide dependencies for the list of contracts View.
 */

@dagger.Module
public class ContractViewModule {

    /**
     * The activity is both the object returned as the view and the adapter's constructor argument,
     * so the view and the adapter refer to one object.
     */
    private ContractsActivity activity;


    public ContractViewModule(ContractsActivity contractsActivity) {

        this.activity = contractsActivity;
    }


    @PerActivity
    @Provides
    public ContractsView provideContractsView() {

        // This compiles only because ContractsActivity is a ContractsView, so the activity is its
        // own view. A null activity passed to the constructor makes the factory's null check throw
        // when the view is first requested.
        return this.activity;
    }

    @PerActivity
    @Provides
    public ContractsPresenter provideContractsPresenter(@Named("interactorBus") EventBus bus,
                                                        Router router,
                                                        ResourceManager resourceManager,
                                                        ChatReconnectionManager chatReconnectionManager,
                                                        ContractsView contractsView,
                                                        GetContractList getContractList,
                                                        CreatePendingContracts createPendingContracts,
                                                        SignContract signContract,
                                                        SignAllContracts signAllContracts,
                                                        GetUserMe getUserMe,
                                                        ContractsSentRealTimeController sentRealTimeController,
                                                        ContractsSignedRealTimeController signedRealTimeController) {

        // Arguments go to the constructor in the same order as this method's parameters. When
        // adding a dependency, extend both lists and also the factory that calls this method.
        return new ContractsPresenter(bus, router, resourceManager, chatReconnectionManager,
                contractsView,getContractList,createPendingContracts,signContract,
                signAllContracts, getUserMe, sentRealTimeController, signedRealTimeController);
    }

    @PerActivity
    @Provides
    public ContractsAdapter provideContractsAdapter(){
        // The adapter receives the stored activity, the same instance the module returns as the
        // view.
        return new ContractsAdapter(this.activity);
    }

}

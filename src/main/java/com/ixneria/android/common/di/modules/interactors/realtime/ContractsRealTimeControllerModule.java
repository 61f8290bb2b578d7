/*
 * Declares how the two contract real-time controllers are built, each from the
 * RealTimeMessageDispatcher and a ContractStorageProvider passed to its constructor in that order.
 * Neither method carries a scope annotation, so each request for one of these controllers
 * constructs a new instance.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.Provides;

@dagger.Module
public class ContractsRealTimeControllerModule {

    @Provides
    public ContractsSignedRealTimeController provideContractsRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                    ContractStorageProvider provider) {
        return new ContractsSignedRealTimeController(dispatcher, provider);
    }

    /**
     * Takes the same two dependency types as the method above, so the two controllers differ only
     * in the class constructed.
     */
    @Provides
    public ContractsSentRealTimeController provideContractsSentRealTimeController(RealTimeMessageDispatcher dispatcher,
                                                                                  ContractStorageProvider provider) {
        return new ContractsSentRealTimeController(dispatcher, provider);
    }

}

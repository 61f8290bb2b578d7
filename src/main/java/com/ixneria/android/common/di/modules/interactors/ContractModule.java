/*
 * Declares Dagger bindings for seven contract interactors. Every method takes the bus qualified as
 * interactorBus, the bus qualified as modelBus, the ThreadManager and one model provider, and
 * passes them to the interactor's constructor in that order. The two template interactors take a
 * ContractTemplateProvider; the other five take ContractProvider. No method has a scope
 * annotation, and each one calls new. Every request through a ContractModule_…Factory therefore
 * gets a fresh interactor.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;
import com.ixneria.android.core.interactors.contracts.GetContract;
import com.ixneria.android.core.interactors.contracts.GetContractList;
import com.ixneria.android.core.interactors.contracts.GetContractTemplate;
import com.ixneria.android.core.interactors.contracts.GetContractTemplateList;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;
import com.ixneria.android.core.interactors.contracts.SignContract;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotation is fully qualified because only dagger.Provides is imported. The
 * ContractModule_…Factory classes hold an instance of this module and call these methods on it.
 */
@dagger.Module
public class ContractModule {

    @Provides
    public GetContract provideGetContract(@Named("interactorBus") EventBus interactorBus,
                                          @Named("modelBus") EventBus modelBus,
                                          ThreadManager threadManager,
                                          ContractProvider contractProvider) {
        return new GetContract(interactorBus,
                modelBus,
                threadManager,
                contractProvider);
    }

    /**
     * Wired exactly like GetContract, with the same ContractProvider binding. The single and list
     * reads are therefore served by whatever that binding yields.
     */
    @Provides
    public GetContractList provideGetContractList(@Named("interactorBus") EventBus interactorBus,
                                                  @Named("modelBus") EventBus modelBus,
                                                  ThreadManager threadManager,
                                                  ContractProvider contractProvider) {
        return new GetContractList(interactorBus,
                modelBus,
                threadManager,
                contractProvider);
    }

    /**
     * Both template interactors read from ContractTemplateProvider rather than ContractProvider.
     * Their factories therefore take a Provider of that type.
     */
    @Provides
    public GetContractTemplate provideGetContractTemplate(@Named("interactorBus") EventBus interactorBus,
                                                          @Named("modelBus") EventBus modelBus,
                                                          ThreadManager threadManager,
                                                          ContractTemplateProvider contractTemplateProvider) {
        return new GetContractTemplate(interactorBus,
                modelBus,
                threadManager,
                contractTemplateProvider);
    }

    @Provides
    public GetContractTemplateList provideGetContractTemplateList(@Named("interactorBus") EventBus interactorBus,
                                                                  @Named("modelBus") EventBus modelBus,
                                                                  ThreadManager threadManager,
                                                                  ContractTemplateProvider contractTemplateProvider) {
        return new GetContractTemplateList(interactorBus,
                modelBus,
                threadManager,
                contractTemplateProvider);
    }

    /**
     * Gets the same four kinds of dependency as the read interactors. Any change to the
     * CreatePendingContracts constructor needs a matching change here and in
     * ContractModule_ProvideCreatePendingContractsFactory.
     */
    @Provides
    public CreatePendingContracts provideCreatePendingContracts(@Named("interactorBus") EventBus interactorBus,
                                                                @Named("modelBus") EventBus modelBus,
                                                                ThreadManager threadManager,
                                                                ContractProvider contractProvider) {
        return new CreatePendingContracts(interactorBus,
                modelBus,
                threadManager,
                contractProvider);
    }

    @Provides
    public SignContract provideSignContract(@Named("interactorBus") EventBus interactorBus,
                                            @Named("modelBus") EventBus modelBus,
                                            ThreadManager threadManager,
                                            ContractProvider contractProvider) {
        return new SignContract(interactorBus,
                modelBus,
                threadManager,
                contractProvider);
    }

    /**
     * Both signing interactors take ContractProvider too. The only difference between these two
     * methods is the class constructed.
     */
    @Provides
    public SignAllContracts provideSignAllContracts(@Named("interactorBus") EventBus interactorBus,
                                                    @Named("modelBus") EventBus modelBus,
                                                    ThreadManager threadManager,
                                                    ContractProvider contractProvider) {
        return new SignAllContracts(interactorBus,
                modelBus,
                threadManager,
                contractProvider);
    }
}

/*
 * Supplies GetContractTemplateList objects through ContractModule.provideGetContractTemplateList.
 * It keeps the module and four providers, with the fourth being the template model provider. On
 * each get() call it resolves them and refuses a null result.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.contracts.GetContractTemplateList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideGetContractTemplateListFactory implements Factory<GetContractTemplateList> {
  private final ContractModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<ContractTemplateProvider> contractTemplateProvider;

  /**
   * Parameters are stored without checks. A null module or provider leads to a
   * NullPointerException at the first get(), not here.
   */
  public ContractModule_ProvideGetContractTemplateListFactory(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractTemplateProvider> contractTemplateProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.contractTemplateProvider = contractTemplateProvider;
  }

  @Override
  public GetContractTemplateList get() {
    // Nothing is memoized, so each call asks the providers again and gets a newly constructed list
    // interactor from the module. Left-to-right evaluation fetches the ContractTemplateProvider
    // last.
    return Preconditions.checkNotNull(
        module.provideGetContractTemplateList(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractTemplateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static counterpart to the constructor with identical parameter order. It is returned as
   * Factory<GetContractTemplateList>.
   */
  public static Factory<GetContractTemplateList> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractTemplateProvider> contractTemplateProvider) {
    return new ContractModule_ProvideGetContractTemplateListFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractTemplateProvider);
  }
}

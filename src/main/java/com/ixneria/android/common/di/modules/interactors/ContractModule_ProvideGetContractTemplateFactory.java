/*
 * Supplies GetContractTemplate objects by delegating to ContractModule.provideGetContractTemplate.
 * Unlike the contract factories, it carries a Provider of ContractTemplateProvider as its fourth
 * dependency. Every get() call resolves all four providers and null-checks the module's result.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.contracts.GetContractTemplate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideGetContractTemplateFactory implements Factory<GetContractTemplate> {
  private final ContractModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Holds the template model provider. The contract factories hold a ContractProvider in this
   * position, so copying one of them to make a template factory needs this type changed too.
   */
  private final Provider<ContractTemplateProvider> contractTemplateProvider;

  public ContractModule_ProvideGetContractTemplateFactory(ContractModule module,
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
  public GetContractTemplate get() {
    // The module constructs a new GetContractTemplate on each call. The check therefore throws
    // only when a subclass of the module overrides the method and returns null.
    return Preconditions.checkNotNull(
        module.provideGetContractTemplate(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractTemplateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same factory the constructor would build. The two bus providers must stay in
   * interactor-then-model order.
   */
  public static Factory<GetContractTemplate> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractTemplateProvider> contractTemplateProvider) {
    return new ContractModule_ProvideGetContractTemplateFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractTemplateProvider);
  }
}

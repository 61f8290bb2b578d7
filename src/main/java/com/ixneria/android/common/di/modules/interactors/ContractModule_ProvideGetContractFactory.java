/*
 * Supplies GetContract objects through ContractModule.provideGetContract. It stores the module and
 * four providers, resolves the providers on each get() call and guards the result against null.
 * create offers a static way to build the same factory.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.contracts.GetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideGetContractFactory implements Factory<GetContract> {
  private final ContractModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<ContractProvider> contractProvider;

  /**
   * The arguments are stored unchecked, so a null provider is noticed only when get() runs and
   * dereferences it.
   */
  public ContractModule_ProvideGetContractFactory(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.contractProvider = contractProvider;
  }

  @Override
  public GetContract get() {
    // ContractModule.provideGetContract always returns a new object, so each call yields a fresh
    // GetContract. The null check matters only if a subclass of the module overrides the method.
    return Preconditions.checkNotNull(
        module.provideGetContract(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetContract> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    return new ContractModule_ProvideGetContractFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractProvider);
  }
}

/*
 * Supplies CreatePendingContracts objects by calling ContractModule.provideCreatePendingContracts
 * with values drawn from four providers. The constructor and create only store the module and
 * providers. Each get() call fetches the dependencies and checks that the result is not null.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.contracts.CreatePendingContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideCreatePendingContractsFactory implements Factory<CreatePendingContracts> {
  private final ContractModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * Despite its name, this field is a Provider of ContractProvider. get() calls .get() on it to
   * obtain the model provider it passes to the module.
   */
  private final Provider<ContractProvider> contractProvider;

  public ContractModule_ProvideCreatePendingContractsFactory(ContractModule module,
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
  public CreatePendingContracts get() {
    // The module method always constructs a new object, so every successful call returns a
    // distinct CreatePendingContracts. The null check can only fire if a subclass of
    // ContractModule overrides the method to return null.
    return Preconditions.checkNotNull(
        module.provideCreatePendingContracts(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreatePendingContracts> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    return new ContractModule_ProvideCreatePendingContractsFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractProvider);
  }
}

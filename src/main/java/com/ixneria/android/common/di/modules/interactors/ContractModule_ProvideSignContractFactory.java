/*
 * Supplies SignContract objects by delegating to ContractModule.provideSignContract. Every get()
 * call resolves four providers, hands the values to the module and checks that a non-null
 * interactor came back.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.contracts.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideSignContractFactory implements Factory<SignContract> {
  private final ContractModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  /**
   * This is a Provider of ContractProvider. Resolving it only on each get() call means whatever
   * the ContractProvider binding returns is obtained again each time.
   */
  private final Provider<ContractProvider> contractProvider;

  public ContractModule_ProvideSignContractFactory(ContractModule module,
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
  public SignContract get() {
    // Since the module constructs a new SignContract on every call, callers never share an
    // instance through this factory. The null guard fails only for an overriding module.
    return Preconditions.checkNotNull(
        module.provideSignContract(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignContract> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    return new ContractModule_ProvideSignContractFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractProvider);
  }
}

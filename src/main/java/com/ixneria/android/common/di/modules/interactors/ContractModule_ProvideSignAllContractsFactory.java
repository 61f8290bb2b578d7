/*
 * Supplies SignAllContracts objects via ContractModule.provideSignAllContracts. It stores the
 * module and four providers, with the fourth giving the ContractProvider. Each get() call resolves
 * them and throws if the module yields null.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.contracts.SignAllContracts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideSignAllContractsFactory implements Factory<SignAllContracts> {
  private final ContractModule module;

  /**
   * Only position tells the interactor bus apart from the model bus below, since both fields are
   * Provider<EventBus>.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<ContractProvider> contractProvider;

  public ContractModule_ProvideSignAllContractsFactory(ContractModule module,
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
  public SignAllContracts get() {
    // The module method always calls new, so each call returns a distinct SignAllContracts. A null
    // result, possible only from an overriding module subclass, raises a NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(
        module.provideSignAllContracts(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same factory as the constructor. Its arguments must be passed in the same order, or
   * the two buses end up swapped.
   */
  public static Factory<SignAllContracts> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    return new ContractModule_ProvideSignAllContractsFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractProvider);
  }
}

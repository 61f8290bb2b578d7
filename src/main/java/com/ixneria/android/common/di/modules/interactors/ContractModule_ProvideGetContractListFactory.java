/*
 * Supplies GetContractList objects via ContractModule.provideGetContractList. The providers it
 * stores are resolved anew on every get() call, and a null result is refused with a
 * NullPointerException.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.contracts.GetContractList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContractModule_ProvideGetContractListFactory implements Factory<GetContractList> {
  private final ContractModule module;

  /**
   * Interactor bus and model bus share the EventBus type. Keeping them in separate fields, in the
   * same order as the module parameters, is what keeps the two apart.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<ContractProvider> contractProvider;

  public ContractModule_ProvideGetContractListFactory(ContractModule module,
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
  public GetContractList get() {
    // Arguments are fetched left to right: interactor bus, model bus, ThreadManager, then
    // ContractProvider. Because the module method always constructs a list interactor, repeated
    // calls never hand back the same instance.
    return Preconditions.checkNotNull(
        module.provideGetContractList(interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            contractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but typed as Factory<GetContractList>. Its arguments
   * must arrive in the same positional order.
   */
  public static Factory<GetContractList> create(ContractModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<ContractProvider> contractProvider) {
    return new ContractModule_ProvideGetContractListFactory(module, interactorBusProvider, modelBusProvider, threadManagerProvider, contractProvider);
  }
}

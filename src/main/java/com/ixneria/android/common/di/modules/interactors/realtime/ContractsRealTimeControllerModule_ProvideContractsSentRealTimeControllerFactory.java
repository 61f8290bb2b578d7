/*
 * Produces ContractsSentRealTimeController objects. Each call to get() fetches a
 * RealTimeMessageDispatcher and a ContractStorageProvider, passes them to the module's
 * provideContractsSentRealTimeController and null-checks the result. The shown module method is
 * unscoped and constructs a new controller every time, so this factory yields a distinct instance
 * per call.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.ContractsSentRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory
    implements Factory<ContractsSentRealTimeController> {
  private final ContractsRealTimeControllerModule module;

  /**
   * Supplies the dispatcher used as the first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Supplies the contract storage provider used as the second argument.
   */
  private final Provider<ContractStorageProvider> storageProvider;

  public ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory(
      ContractsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ContractsSentRealTimeController get() {
    // The arguments are fetched in field order, dispatcher then storage, on every call.
    ContractsSentRealTimeController provided =
        module.provideContractsSentRealTimeController(
            networkProvider.get(), storageProvider.get());
    // A null from the module becomes a NullPointerException with the message given.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and providers and resolves nothing until get() is called.
   */
  public static Factory<ContractsSentRealTimeController> create(
      ContractsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    return new ContractsRealTimeControllerModule_ProvideContractsSentRealTimeControllerFactory(
        module, networkProvider, storageProvider);
  }
}

/*
 * Produces ContractsSignedRealTimeController objects for the graph. Each call to get() fetches a
 * dispatcher and a contract storage provider and hands them to the module's
 * provideContractsRealTimeController. Because that module method is unscoped and always builds a
 * new object, callers receive a fresh controller on every call to get().
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.ContractStorageProvider;
import com.ixneria.android.core.realtime.controller.ContractsSignedRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory
    implements Factory<ContractsSignedRealTimeController> {
  private final ContractsRealTimeControllerModule module;

  /**
   * Yields the RealTimeMessageDispatcher, which the module method takes as its first argument.
   */
  private final Provider<RealTimeMessageDispatcher> networkProvider;

  /**
   * Yields the ContractStorageProvider, which the module method takes as its second argument.
   */
  private final Provider<ContractStorageProvider> storageProvider;

  public ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory(
      ContractsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ContractsSignedRealTimeController get() {
    // The factory calls the module method named provideContractsRealTimeController, whose return
    // type is ContractsSignedRealTimeController.
    ContractsSignedRealTimeController provided =
        module.provideContractsRealTimeController(
            networkProvider.get(), storageProvider.get());
    // Raises a NullPointerException with this message if the module returns null; with the shown
    // module, that does not happen.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without touching either provider; resolution waits until get() is called.
   */
  public static Factory<ContractsSignedRealTimeController> create(
      ContractsRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    return new ContractsRealTimeControllerModule_ProvideContractsRealTimeControllerFactory(
        module, networkProvider, storageProvider);
  }
}

/*
 * Supplies ContractProvider by resolving a RequestProcessor, a ContractNetworkProvider and a
 * ContractStorageProvider and passing them, network before storage, to
 * ModelModule.provideContractProvider. Construction only stores the module and providers; no
 * dependency is requested until get() runs, and each get() repeats the module call.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.ContractProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.ContractNetworkProvider;
import com.ixneria.android.core.model.storage.ContractStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideContractProviderFactory implements Factory<ContractProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<ContractNetworkProvider> networkProvider;

  private final Provider<ContractStorageProvider> storageProvider;

  public ModelModule_ProvideContractProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ContractNetworkProvider> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ContractProvider get() {
    // The three providers are queried left to right, so an exception from the network provider
    // means storage is never requested. checkNotNull then rejects a null module result with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideContractProvider(requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with identical parameters.
   */
  public static Factory<ContractProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ContractNetworkProvider> networkProvider,
      Provider<ContractStorageProvider> storageProvider) {
    return new ModelModule_ProvideContractProviderFactory(module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

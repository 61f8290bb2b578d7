/*
 * Supplies ContractTemplateProvider from a RequestProcessor, a ContractTemplateNetworkProvider and
 * a ContractTemplateStorageProvider via ModelModule.provideContractTemplateProvider, in the same
 * network-then-storage order as the contract factory. The object holds only its module and three
 * providers, set once, and defers all resolution to get().
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.ContractTemplateProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.ContractTemplateNetworkProvider;
import com.ixneria.android.core.model.storage.ContractTemplateStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideContractTemplateProviderFactory implements Factory<ContractTemplateProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<ContractTemplateNetworkProvider> networkProvider;

  private final Provider<ContractTemplateStorageProvider> storageProvider;

  public ModelModule_ProvideContractTemplateProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ContractTemplateNetworkProvider> networkProvider,
      Provider<ContractTemplateStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ContractTemplateProvider get() {
    // Each get() asks all three providers again, in argument order, and calls the module anew;
    // whether the same ContractTemplateProvider comes back depends on the module and on any
    // caching around this factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideContractTemplateProvider(requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<ContractTemplateProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ContractTemplateNetworkProvider> networkProvider,
      Provider<ContractTemplateStorageProvider> storageProvider) {
    return new ModelModule_ProvideContractTemplateProviderFactory(module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

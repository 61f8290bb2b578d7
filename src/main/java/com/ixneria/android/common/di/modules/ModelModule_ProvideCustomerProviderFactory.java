/*
 * Supplies CustomerProvider by passing a RequestProcessor, a CustomerNetworkProvider and a
 * CustomerStorageProvider, in that order, to ModelModule.provideCustomerProvider. The module and
 * providers are fixed at construction; nothing is resolved until get() is called, and no result is
 * kept between calls.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.CustomerProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.CustomerNetworkProvider;
import com.ixneria.android.core.model.storage.CustomerStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideCustomerProviderFactory implements Factory<CustomerProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<CustomerNetworkProvider> networkProvider;

  private final Provider<CustomerStorageProvider> storageProvider;

  public ModelModule_ProvideCustomerProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<CustomerNetworkProvider> networkProvider,
      Provider<CustomerStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CustomerProvider get() {
    // Left-to-right evaluation resolves the request processor, then the network provider, then
    // storage. A failing provider stops the later ones, and a null module result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCustomerProvider(requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same parameters and order.
   */
  public static Factory<CustomerProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<CustomerNetworkProvider> networkProvider,
      Provider<CustomerStorageProvider> storageProvider) {
    return new ModelModule_ProvideCustomerProviderFactory(module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

/*
 * Supplies ClinicalHistoryProvider by combining a RequestProcessor, a
 * ClinicalHistoryStorageProvider and a ClinicalHistoryNetworkProvider through
 * ModelModule.provideClinicalHistoryProvider. Here storage comes before network everywhere
 * (fields, constructor, create and the module call), unlike the contract and customer factories,
 * which put network first.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.ClinicalHistoryProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.ClinicalHistoryNetworkProvider;
import com.ixneria.android.core.model.storage.ClinicalHistoryStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideClinicalHistoryProviderFactory implements Factory<ClinicalHistoryProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<ClinicalHistoryStorageProvider> storageProvider;

  private final Provider<ClinicalHistoryNetworkProvider> networkProvider;

  public ModelModule_ProvideClinicalHistoryProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ClinicalHistoryStorageProvider> storageProvider,
      Provider<ClinicalHistoryNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public ClinicalHistoryProvider get() {
    // Because the storage and network arguments have different types, a swapped order would not
    // compile. The order shown resolves the request processor, then storage, then network, left to
    // right, and a null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideClinicalHistoryProvider(requestProcessorProvider.get(), storageProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClinicalHistoryProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<ClinicalHistoryStorageProvider> storageProvider,
      Provider<ClinicalHistoryNetworkProvider> networkProvider) {
    return new ModelModule_ProvideClinicalHistoryProviderFactory(module, requestProcessorProvider, storageProvider, networkProvider);
  }
}

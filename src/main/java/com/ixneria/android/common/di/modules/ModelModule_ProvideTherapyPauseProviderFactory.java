/*
 * Builds a TherapyPauseProvider from a RequestProcessor, a TherapyPausesNetworkProvider and a
 * TherapyPauseStorageProvider. These are fetched on every get() and passed in that order to
 * ModelModule.provideTherapyPauseProvider. The factory holds only these four references and caches
 * no result, so sharing of the provider is up to the module method and the component.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.TherapyPausesNetworkProvider;
import com.ixneria.android.core.model.storage.TherapyPauseStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideTherapyPauseProviderFactory implements Factory<TherapyPauseProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Network source for therapy pauses, passed as the second argument.
   */
  private final Provider<TherapyPausesNetworkProvider> networkProvider;

  /**
   * Storage source for therapy pauses, passed as the third argument.
   */
  private final Provider<TherapyPauseStorageProvider> storageProvider;

  public ModelModule_ProvideTherapyPauseProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapyPausesNetworkProvider> networkProvider,
      Provider<TherapyPauseStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TherapyPauseProvider get() {
    // Dependency get() calls run left to right, and a null from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTherapyPauseProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor. References are stored without checks, so a null provider
   * fails only on get().
   */
  public static Factory<TherapyPauseProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapyPausesNetworkProvider> networkProvider,
      Provider<TherapyPauseStorageProvider> storageProvider) {
    return new ModelModule_ProvideTherapyPauseProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

/*
 * Supplies a RatingProvider via ModelModule.providerRatingProvider. It keeps the module and
 * providers for the request processor, rating storage and rating network. On each get() the three
 * are resolved, the module is invoked and a null result throws. This class keeps no instance
 * between calls.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.RatingProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.RatingNetworkProvider;
import com.ixneria.android.core.model.storage.RatingStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProviderRatingProviderFactory implements Factory<RatingProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Storage is listed before network, as in the user factory, and the constructor, create and the
   * module call keep that order.
   */
  private final Provider<RatingStorageProvider> ratingStorageProvider;

  private final Provider<RatingNetworkProvider> ratingNetworkProvider;

  public ModelModule_ProviderRatingProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<RatingStorageProvider> ratingStorageProvider,
      Provider<RatingNetworkProvider> ratingNetworkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.ratingStorageProvider = ratingStorageProvider;
    this.ratingNetworkProvider = ratingNetworkProvider;
  }

  @Override
  public RatingProvider get() {
    // Every upstream provider is asked anew on each call, so any reuse of instances depends on how
    // those providers are bound. A null return from the module throws with the quoted message.
    return Preconditions.checkNotNull(
        module.providerRatingProvider(
            requestProcessorProvider.get(),
            ratingStorageProvider.get(),
            ratingNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, typed as a Factory for callers.
   */
  public static Factory<RatingProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<RatingStorageProvider> ratingStorageProvider,
      Provider<RatingNetworkProvider> ratingNetworkProvider) {
    return new ModelModule_ProviderRatingProviderFactory(
        module, requestProcessorProvider, ratingStorageProvider, ratingNetworkProvider);
  }
}

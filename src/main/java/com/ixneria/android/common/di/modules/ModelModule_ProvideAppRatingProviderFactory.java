/*
 * Supplies AppRatingProvider by handing a RequestProcessor and an AppRatingNetworkProvider to
 * ModelModule.provideAppRatingProvider. Unlike several of the other model factories, it passes no
 * storage provider.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.AppRatingProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.AppRatingNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideAppRatingProviderFactory implements Factory<AppRatingProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<AppRatingNetworkProvider> networkProvider;

  public ModelModule_ProvideAppRatingProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<AppRatingNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public AppRatingProvider get() {
    // RequestProcessor is resolved before the network provider because arguments are evaluated
    // left to right; a null return from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideAppRatingProvider(requestProcessorProvider.get(), networkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same arguments in the same order.
   */
  public static Factory<AppRatingProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<AppRatingNetworkProvider> networkProvider) {
    return new ModelModule_ProvideAppRatingProviderFactory(module, requestProcessorProvider, networkProvider);
  }
}

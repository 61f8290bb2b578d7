/*
 * Makes a TherapistsProvider from a RequestProcessor and a TherapistsNetworkProvider by calling
 * ModelModule.provideTherapists. Each get() repeats the fetch of both dependencies, with no
 * caching in the factory.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.TherapistsProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.TherapistsNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideTherapistsFactory implements Factory<TherapistsProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Network-only input; no storage provider is involved for therapists.
   */
  private final Provider<TherapistsNetworkProvider> networkProvider;

  public ModelModule_ProvideTherapistsFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapistsNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TherapistsProvider get() {
    // The request processor is fetched first and the network provider second. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTherapists(requestProcessorProvider.get(), networkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, storing the references unchecked.
   */
  public static Factory<TherapistsProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapistsNetworkProvider> networkProvider) {
    return new ModelModule_ProvideTherapistsFactory(module, requestProcessorProvider, networkProvider);
  }
}

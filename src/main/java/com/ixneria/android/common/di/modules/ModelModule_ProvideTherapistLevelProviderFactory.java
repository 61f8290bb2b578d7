/*
 * Creates a TherapistLevelProvider from a RequestProcessor and a TherapistLevelNetworkProvider.
 * There is no storage input, so besides the processor the module method receives network access
 * only. Each get() refetches both dependencies and calls
 * ModelModule.provideTherapistLevelProvider.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.TherapistLevelProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.TherapistLevelNetworkProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideTherapistLevelProviderFactory implements Factory<TherapistLevelProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * The only data source passed in. Its type differs from the Flexo network provider despite the
   * shared field name.
   */
  private final Provider<TherapistLevelNetworkProvider> networkProvider;

  public ModelModule_ProvideTherapistLevelProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapistLevelNetworkProvider> networkProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public TherapistLevelProvider get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTherapistLevelProvider(requestProcessorProvider.get(), networkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, storing the references unchecked.
   */
  public static Factory<TherapistLevelProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<TherapistLevelNetworkProvider> networkProvider) {
    return new ModelModule_ProvideTherapistLevelProviderFactory(
        module, requestProcessorProvider, networkProvider);
  }
}

/*
 * Builds a FlexoStatusProvider from three inputs, all fetched from their Dagger providers at the
 * moment get() is called: a RequestProcessor, a FlexoNetworkProvider and a
 * FlexoStatusStorageProvider. The module method combines them, while the factory only forwards
 * them in a fixed order and rejects a null result. No state is held beyond the four references set
 * in the constructor.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.FlexoStatusProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.FlexoNetworkProvider;
import com.ixneria.android.core.model.storage.FlexoStatusStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideFlexoStatusProviderFactory implements Factory<FlexoStatusProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  private final Provider<FlexoNetworkProvider> networkProvider;

  /**
   * Storage-side dependency. Unlike the two Flexo factories above, this one needs storage as well
   * as network input.
   */
  private final Provider<FlexoStatusStorageProvider> flexoStatusStorageProvider;

  public ModelModule_ProvideFlexoStatusProviderFactory(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider,
      Provider<FlexoStatusStorageProvider> flexoStatusStorageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.flexoStatusStorageProvider = flexoStatusStorageProvider;
  }

  @Override
  public FlexoStatusProvider get() {
    // Arguments are evaluated left to right, so the request processor is obtained first and the
    // storage provider last. A provider that throws stops the later ones from being called and the
    // module method from running.
    return Preconditions.checkNotNull(
        module.provideFlexoStatusProvider(
            requestProcessorProvider.get(),
            networkProvider.get(),
            flexoStatusStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FlexoStatusProvider> create(
      ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<FlexoNetworkProvider> networkProvider,
      Provider<FlexoStatusStorageProvider> flexoStatusStorageProvider) {
    return new ModelModule_ProvideFlexoStatusProviderFactory(
        module, requestProcessorProvider, networkProvider, flexoStatusStorageProvider);
  }
}

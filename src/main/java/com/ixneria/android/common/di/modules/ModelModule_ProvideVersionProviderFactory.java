/*
 * Supplies a VersionProvider through ModelModule.provideVersionProvider. It keeps the module plus
 * providers for version storage, version network and the request processor. Each get() resolves
 * all three, calls the module and fails fast on null. No result is kept between calls.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.VersionProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.VersionNetworkProvider;
import com.ixneria.android.core.model.storage.VersionStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideVersionProviderFactory implements Factory<VersionProvider> {
  private final ModelModule module;

  private final Provider<VersionStorageProvider> versionStorageProvider;

  private final Provider<VersionNetworkProvider> versionNetworkProvider;

  /**
   * The request processor is declared last here, unlike the other model factories in this package,
   * and the constructor, create and the module call all keep that order.
   */
  private final Provider<RequestProcessor> requestProcessorProvider;

  public ModelModule_ProvideVersionProviderFactory(ModelModule module,
      Provider<VersionStorageProvider> versionStorageProvider,
      Provider<VersionNetworkProvider> versionNetworkProvider,
      Provider<RequestProcessor> requestProcessorProvider) {
    this.module = module;
    this.versionStorageProvider = versionStorageProvider;
    this.versionNetworkProvider = versionNetworkProvider;
    this.requestProcessorProvider = requestProcessorProvider;
  }

  @Override
  public VersionProvider get() {
    // The argument order is storage, network, then request processor, matching the module method's
    // signature. A null return raises NullPointerException with the fixed message, not a silent
    // null.
    return Preconditions.checkNotNull(
        module.provideVersionProvider(
            versionStorageProvider.get(),
            versionNetworkProvider.get(),
            requestProcessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the constructor with its arguments unchanged and in the same order.
   */
  public static Factory<VersionProvider> create(ModelModule module,
      Provider<VersionStorageProvider> versionStorageProvider,
      Provider<VersionNetworkProvider> versionNetworkProvider,
      Provider<RequestProcessor> requestProcessorProvider) {
    return new ModelModule_ProvideVersionProviderFactory(
        module, versionStorageProvider, versionNetworkProvider, requestProcessorProvider);
  }
}

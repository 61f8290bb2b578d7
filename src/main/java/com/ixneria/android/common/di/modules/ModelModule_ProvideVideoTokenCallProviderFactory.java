/*
 * Supplies a VideoCallTokenProvider through ModelModule.provideVideoTokenCallProvider, using the
 * module name exactly as it stands. It holds the module and three upstream providers: request
 * processor, token network and token storage. Each get() resolves those three, invokes the module
 * once and throws if the result is null. Results are not cached.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.VideoCallTokenNetworkProvider;
import com.ixneria.android.core.model.storage.VideoCallTokenStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideVideoTokenCallProviderFactory implements Factory<VideoCallTokenProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Typed to VideoCallTokenNetworkProvider, not the plain video-call network type, so the compiler
   * rejects swapping in the other video network provider.
   */
  private final Provider<VideoCallTokenNetworkProvider> networkProvider;

  private final Provider<VideoCallTokenStorageProvider> storageProvider;

  public ModelModule_ProvideVideoTokenCallProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<VideoCallTokenNetworkProvider> networkProvider,
      Provider<VideoCallTokenStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public VideoCallTokenProvider get() {
    // Each upstream get() is evaluated here, in argument order, on every call. A null result ends
    // in NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVideoTokenCallProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory the same way the constructor does.
   */
  public static Factory<VideoCallTokenProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<VideoCallTokenNetworkProvider> networkProvider,
      Provider<VideoCallTokenStorageProvider> storageProvider) {
    return new ModelModule_ProvideVideoTokenCallProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

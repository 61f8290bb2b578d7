/*
 * Supplies a VideoCallProvider by calling ModelModule.provideVideoCallProvider with a request
 * processor, a video-call network provider and a video-call storage provider. They are stored when
 * the object is built and fetched anew on each get(). Nothing is memoised, and a null module
 * result causes an exception.
 */
package com.ixneria.android.common.di.modules;

import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.common.requests.RequestProcessor;
import com.ixneria.android.core.model.network.VideoCallNetworkProvider;
import com.ixneria.android.core.model.storage.VideoCallStorageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideVideoCallProviderFactory implements Factory<VideoCallProvider> {
  private final ModelModule module;

  private final Provider<RequestProcessor> requestProcessorProvider;

  /**
   * Kept as a Provider, not a resolved value, so the network dependency is fetched only when get()
   * runs.
   */
  private final Provider<VideoCallNetworkProvider> networkProvider;

  private final Provider<VideoCallStorageProvider> storageProvider;

  public ModelModule_ProvideVideoCallProviderFactory(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<VideoCallNetworkProvider> networkProvider,
      Provider<VideoCallStorageProvider> storageProvider) {
    this.module = module;
    this.requestProcessorProvider = requestProcessorProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public VideoCallProvider get() {
    // The arguments are passed as request processor, network, then storage. checkNotNull stops a
    // null result with the quoted message.
    return Preconditions.checkNotNull(
        module.provideVideoCallProvider(
            requestProcessorProvider.get(), networkProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Works like the constructor but hands back the instance as a Factory.
   */
  public static Factory<VideoCallProvider> create(ModelModule module,
      Provider<RequestProcessor> requestProcessorProvider,
      Provider<VideoCallNetworkProvider> networkProvider,
      Provider<VideoCallStorageProvider> storageProvider) {
    return new ModelModule_ProvideVideoCallProviderFactory(
        module, requestProcessorProvider, networkProvider, storageProvider);
  }
}

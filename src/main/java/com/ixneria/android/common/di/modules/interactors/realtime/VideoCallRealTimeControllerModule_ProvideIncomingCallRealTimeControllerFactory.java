/*
 * Builds an IncomingCallRealTimeController on request by resolving the dispatcher and the video
 * call storage provider and passing them to the module's provideIncomingCallRealTimeController.
 * Nothing is resolved at construction; each get fetches both values, calls the module again and
 * turns a null result into an exception.
 */
package com.ixneria.android.common.di.modules.interactors.realtime;

import com.ixneria.android.core.model.storage.VideoCallStorageProvider;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.core.realtime.model.network.RealTimeMessageDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallRealTimeControllerModule_ProvideIncomingCallRealTimeControllerFactory implements Factory<IncomingCallRealTimeController> {
  private final VideoCallRealTimeControllerModule module;

  private final Provider<RealTimeMessageDispatcher> networkProvider;

  private final Provider<VideoCallStorageProvider> storageProvider;

  public VideoCallRealTimeControllerModule_ProvideIncomingCallRealTimeControllerFactory(
      VideoCallRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<VideoCallStorageProvider> storageProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * The dispatcher is read before the storage provider to match the module method's parameters; a
   * null from the module makes checkNotNull throw a NullPointerException with the quoted message.
   */
  @Override
  public IncomingCallRealTimeController get() {
    return Preconditions.checkNotNull(module.provideIncomingCallRealTimeController(networkProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory exactly as the constructor would, exposed as Factory; no argument is
   * checked here.
   */
  public static Factory<IncomingCallRealTimeController> create(
      VideoCallRealTimeControllerModule module,
      Provider<RealTimeMessageDispatcher> networkProvider,
      Provider<VideoCallStorageProvider> storageProvider) {
    return new VideoCallRealTimeControllerModule_ProvideIncomingCallRealTimeControllerFactory(module, networkProvider, storageProvider);
  }
}

/*
 * Supplies GetVideoCall to Dagger by resolving the interactor and model EventBus instances, a
 * ThreadManager and a VideoCallProvider, then passing them to VideoCallModule.provideGetVideoCall.
 * Because that method always calls new and nothing here caches the result, each get() produces a
 * fresh GetVideoCall wired with freshly resolved dependencies.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideGetVideoCallFactory implements Factory<GetVideoCall> {
  private final VideoCallModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Shares its type with interactorBusProvider, so swapping the two constructor arguments would
   * still compile but would cross the buses.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<VideoCallProvider> videoCallProvider;

  public VideoCallModule_ProvideGetVideoCallFactory(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.videoCallProvider = videoCallProvider;
  }

  @Override
  public GetVideoCall get() {
    // Resolves the providers in the order provideGetVideoCall declares its parameters, then checks
    // the result for null. That check cannot fail with the module shown.
    return Preconditions.checkNotNull(
        module.provideGetVideoCall(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            videoCallProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetVideoCall> create(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    // Forwards to the constructor and does no validation.
    return new VideoCallModule_ProvideGetVideoCallFactory(
        module,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider,
        videoCallProvider);
  }
}

/*
 * Supplies GetMyVideoCalls to Dagger by resolving the interactor and model EventBus instances, a
 * ThreadManager and a VideoCallProvider, then calling VideoCallModule.provideGetVideoCalls. The
 * class is named after that module method rather than after the type it returns. Each get()
 * resolves every provider again and receives a newly constructed GetMyVideoCalls.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideGetVideoCallsFactory
    implements Factory<GetMyVideoCalls> {
  private final VideoCallModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Same type as interactorBusProvider; only argument position tells the model bus apart.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<VideoCallProvider> videoCallProvider;

  public VideoCallModule_ProvideGetVideoCallsFactory(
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
  public GetMyVideoCalls get() {
    // Passes the resolved dependencies in the module method's order, with the model provider last.
    // The null check cannot trip on the module shown, because that method returns new.
    return Preconditions.checkNotNull(
        module.provideGetVideoCalls(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            videoCallProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetMyVideoCalls> create(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    // Only forwards its arguments to the constructor, unchanged.
    return new VideoCallModule_ProvideGetVideoCallsFactory(
        module,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider,
        videoCallProvider);
  }
}

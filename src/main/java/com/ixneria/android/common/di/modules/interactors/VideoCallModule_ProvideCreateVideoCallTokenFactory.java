/*
 * Supplies CreateVideoCallToken to Dagger through VideoCallModule.provideCreateVideoCallToken,
 * giving it the interactor and model EventBus instances, a ThreadManager and a
 * VideoCallTokenProvider. Unlike the other video-call factories, it depends on the token provider
 * rather than VideoCallProvider. Every get() resolves all four providers again and gets a newly
 * constructed interactor back.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallTokenProvider;
import com.ixneria.android.core.interactors.videocall.CreateVideoCallToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideCreateVideoCallTokenFactory
    implements Factory<CreateVideoCallToken> {
  private final VideoCallModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Indistinguishable by type from interactorBusProvider; the constructor's order alone decides
   * which bus fills which role.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<VideoCallTokenProvider> videoCallTokenProvider;

  public VideoCallModule_ProvideCreateVideoCallTokenFactory(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallTokenProvider> videoCallTokenProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.videoCallTokenProvider = videoCallTokenProvider;
  }

  @Override
  public CreateVideoCallToken get() {
    // The token provider is resolved last, matching the module method's final parameter. A null
    // return would raise NullPointerException with the message below, although the module shown
    // always returns a new object.
    return Preconditions.checkNotNull(
        module.provideCreateVideoCallToken(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            videoCallTokenProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateVideoCallToken> create(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallTokenProvider> videoCallTokenProvider) {
    // Only forwards its arguments to the constructor, in the same order.
    return new VideoCallModule_ProvideCreateVideoCallTokenFactory(
        module,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider,
        videoCallTokenProvider);
  }
}

/*
 * Supplies CreateVideoCall to Dagger by resolving the interactor and model EventBus instances, a
 * ThreadManager and a VideoCallProvider, then calling VideoCallModule.provideCreateVideoCall with
 * them. That method constructs a new CreateVideoCall on each call, and the providers are read
 * again every time, so get() never returns the same instance twice.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideCreateVideoCallFactory
    implements Factory<CreateVideoCall> {
  private final VideoCallModule module;

  private final Provider<EventBus> interactorBusProvider;

  /**
   * Has the same type as interactorBusProvider, so only the argument order keeps the two buses in
   * their proper roles.
   */
  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<VideoCallProvider> videoCallProvider;

  public VideoCallModule_ProvideCreateVideoCallFactory(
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
  public CreateVideoCall get() {
    // Follows the module's parameter order: the buses, then the thread manager, then the model
    // provider. The null check cannot trip on the module shown, because that method always returns
    // a new object.
    return Preconditions.checkNotNull(
        module.provideCreateVideoCall(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            videoCallProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateVideoCall> create(
      VideoCallModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    // Forwards to the constructor without checking the arguments.
    return new VideoCallModule_ProvideCreateVideoCallFactory(
        module,
        interactorBusProvider,
        modelBusProvider,
        threadManagerProvider,
        videoCallProvider);
  }
}

/*
 * Supplies UpdateVideoCall instances by taking one value from each of four providers and handing
 * them to VideoCallModule.provideUpdateVideoCall. The constructor or the static create method
 * wires the module and providers once. Each later get() pulls fresh values from the providers,
 * calls the module method and rejects a null result.
 */
package com.ixneria.android.common.di.modules.interactors;

import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.VideoCallProvider;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideUpdateVideoCallFactory implements Factory<UpdateVideoCall> {
  private final VideoCallModule module;

  /**
   * Both bus providers have type Provider<EventBus>, so the compiler cannot catch a swap. The
   * interactor bus must stay ahead of the model bus in the constructor, in create and in get().
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<EventBus> modelBusProvider;

  private final Provider<ThreadManager> threadManagerProvider;

  private final Provider<VideoCallProvider> videoCallProvider;

  public VideoCallModule_ProvideUpdateVideoCallFactory(VideoCallModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.modelBusProvider = modelBusProvider;
    this.threadManagerProvider = threadManagerProvider;
    this.videoCallProvider = videoCallProvider;
  }

  @Override
  public UpdateVideoCall get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order.
    // Every call to get() queries them again rather than reusing earlier results.
    UpdateVideoCall provided =
        module.provideUpdateVideoCall(
            interactorBusProvider.get(),
            modelBusProvider.get(),
            threadManagerProvider.get(),
            videoCallProvider.get());
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateVideoCall> create(VideoCallModule module,
      Provider<EventBus> interactorBusProvider, Provider<EventBus> modelBusProvider,
      Provider<ThreadManager> threadManagerProvider,
      Provider<VideoCallProvider> videoCallProvider) {
    return new VideoCallModule_ProvideUpdateVideoCallFactory(module, interactorBusProvider,
        modelBusProvider, threadManagerProvider, videoCallProvider);
  }
}

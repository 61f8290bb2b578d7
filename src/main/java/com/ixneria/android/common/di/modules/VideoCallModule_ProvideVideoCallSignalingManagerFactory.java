/*
 * Lets Dagger obtain a VideoCallSignalingManager. It holds one provider per argument of
 * VideoCallModule.provideVideoCallSignalingManager and calls that method on demand. The
 * constructor and create only store the module and eleven providers. Nothing is resolved until
 * get, which pulls one value from every provider in turn and passes them to the module method
 * positionally.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.videocall.RingtonePlayer;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VideoCallModule_ProvideVideoCallSignalingManagerFactory implements Factory<VideoCallSignalingManager> {
  private final VideoCallModule module;

  /**
   * Despite the name, this is a Provider that yields the KeychainProvider instance, not the
   * instance itself.
   */
  private final Provider<KeychainProvider> keychainProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IncomingCallRealTimeController> incomingCallRealTimeControllerProvider;

  private final Provider<FinishedCallRealTimeController> finishedCallRealTimeControllerProvider;

  private final Provider<CreateVideoCall> createVideoCallProvider;

  private final Provider<UpdateVideoCall> updateVideoCallProvider;

  /**
   * Yields GetMyVideoCalls. The field name follows the module's getVideoCallList parameter rather
   * than the type.
   */
  private final Provider<GetMyVideoCalls> getVideoCallListProvider;

  private final Provider<GetVideoCall> getVideoCallProvider;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<InAppNotificationManager> inAppNotificationManagerProvider;

  /**
   * Yields the RingtonePlayer that the signaling manager is built with. It is the last provider
   * read in get.
   */
  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  /**
   * Stores the providers without calling any of them, so constructing this factory triggers no
   * dependency creation. The work happens only in get.
   */
  public VideoCallModule_ProvideVideoCallSignalingManagerFactory(
      VideoCallModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<Context> contextProvider,
      Provider<IncomingCallRealTimeController> incomingCallRealTimeControllerProvider,
      Provider<FinishedCallRealTimeController> finishedCallRealTimeControllerProvider,
      Provider<CreateVideoCall> createVideoCallProvider,
      Provider<UpdateVideoCall> updateVideoCallProvider,
      Provider<GetMyVideoCalls> getVideoCallListProvider,
      Provider<GetVideoCall> getVideoCallProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.contextProvider = contextProvider;
    this.incomingCallRealTimeControllerProvider = incomingCallRealTimeControllerProvider;
    this.finishedCallRealTimeControllerProvider = finishedCallRealTimeControllerProvider;
    this.createVideoCallProvider = createVideoCallProvider;
    this.updateVideoCallProvider = updateVideoCallProvider;
    this.getVideoCallListProvider = getVideoCallListProvider;
    this.getVideoCallProvider = getVideoCallProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.inAppNotificationManagerProvider = inAppNotificationManagerProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
  }

  @Override
  public VideoCallSignalingManager get() {
    // Java evaluates these arguments left to right, so the providers are called in exactly this
    // order, from the keychain first to the ringtone player last. Any provider that creates its
    // value lazily does so in this order. A null from the module method then throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVideoCallSignalingManager(
            keychainProvider.get(),
            contextProvider.get(),
            incomingCallRealTimeControllerProvider.get(),
            finishedCallRealTimeControllerProvider.get(),
            createVideoCallProvider.get(),
            updateVideoCallProvider.get(),
            getVideoCallListProvider.get(),
            getVideoCallProvider.get(),
            interactorBusProvider.get(),
            inAppNotificationManagerProvider.get(),
            ringtonePlayerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type. It performs the
   * same plain storing of the module and the eleven providers.
   */
  public static Factory<VideoCallSignalingManager> create(
      VideoCallModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<Context> contextProvider,
      Provider<IncomingCallRealTimeController> incomingCallRealTimeControllerProvider,
      Provider<FinishedCallRealTimeController> finishedCallRealTimeControllerProvider,
      Provider<CreateVideoCall> createVideoCallProvider,
      Provider<UpdateVideoCall> updateVideoCallProvider,
      Provider<GetMyVideoCalls> getVideoCallListProvider,
      Provider<GetVideoCall> getVideoCallProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<InAppNotificationManager> inAppNotificationManagerProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider) {
    // The arguments are passed in the same order the constructor declares them. Reordering either
    // list without the other would swap which provider fills which field.
    return new VideoCallModule_ProvideVideoCallSignalingManagerFactory(
        module,
        keychainProvider,
        contextProvider,
        incomingCallRealTimeControllerProvider,
        finishedCallRealTimeControllerProvider,
        createVideoCallProvider,
        updateVideoCallProvider,
        getVideoCallListProvider,
        getVideoCallProvider,
        interactorBusProvider,
        inAppNotificationManagerProvider,
        ringtonePlayerProvider);
  }
}

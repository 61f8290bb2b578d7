/*
 * Dagger module that builds the video-call pieces, all scoped @PerApplication: the signaling
 * manager, the ringtone player and the connection manager. Callers ask for the declared return
 * types VideoCallSignalingManager and VideoCallConnectionManager. They receive
 * AndroidVideoCallSignalingManager and VideoCallUiManager. The RingtonePlayer bound here is also a
 * parameter of the signaling manager method, so Dagger resolves the player before it builds the
 * signaling manager.
 */
package com.ixneria.android.common.di.modules;

import android.content.Context;

import com.ixneria.android.common.di.scopes.PerApplication;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.videocall.CreateVideoCall;
import com.ixneria.android.core.interactors.videocall.GetMyVideoCalls;
import com.ixneria.android.core.interactors.videocall.GetVideoCall;
import com.ixneria.android.core.interactors.videocall.UpdateVideoCall;
import com.ixneria.android.core.realtime.controller.FinishedCallRealTimeController;
import com.ixneria.android.core.realtime.controller.IncomingCallRealTimeController;
import com.ixneria.android.managers.notifications.InAppNotificationManager;
import com.ixneria.android.managers.videocall.AndroidVideoCallSignalingManager;
import com.ixneria.android.managers.videocall.RingtonePlayer;
import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.managers.videocall.VideoCallUiManager;

import dagger.Provides;

import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

@dagger.Module
public class VideoCallModule {
  @Provides
  @PerApplication
  public VideoCallSignalingManager provideVideoCallSignalingManager(
      KeychainProvider keychainProvider,
      Context context,
      IncomingCallRealTimeController incomingCallController,
      FinishedCallRealTimeController finishedCallController,
      CreateVideoCall createVideoCall,
      UpdateVideoCall updateVideoCall,
      GetMyVideoCalls getVideoCallList,
      GetVideoCall getVideoCall,
      @Named("interactorBus") EventBus interactorBus,
      InAppNotificationManager inAppNotificationManager,
      RingtonePlayer ringtonePlayer
  ) {
    // The eleven dependencies are handed to the constructor in the order they arrive.
    // GetMyVideoCalls travels under the parameter name getVideoCallList.
    return new AndroidVideoCallSignalingManager(
        keychainProvider,
        context,
        incomingCallController,
        finishedCallController,
        createVideoCall,
        updateVideoCall,
        getVideoCallList,
        getVideoCall,
        interactorBus,
        inAppNotificationManager,
        ringtonePlayer);
  }

  @Provides
  @PerApplication
  public RingtonePlayer provideRingtonePlayer(Context context) {
    return new RingtonePlayer(context);
  }

  /**
   * Binds VideoCallUiManager as the VideoCallConnectionManager, so code injecting the connection
   * manager type receives this implementation, built from a Context and a ThreadManager.
   */
  @Provides
  @PerApplication
  public VideoCallConnectionManager provideVideoCallConnectionManager(Context context,
      ThreadManager threadManager) {
    return new VideoCallUiManager(context, threadManager);
  }
}

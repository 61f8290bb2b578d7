/*
 * Supplies the VideoCallUiManager by resolving a VideoCallConnectionManager and letting
 * VideoCallViewModule.provideVideoCallUiManager cast it. The UI manager returned is therefore the
 * connection manager object itself, and a connection manager that does not implement
 * VideoCallUiManager causes a ClassCastException here.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.videocall.VideoCallConnectionManager;
import com.ixneria.android.managers.videocall.VideoCallUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallViewModule_ProvideVideoCallUiManagerFactory
    implements Factory<VideoCallUiManager> {
  private final VideoCallViewModule module;

  private final Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider;

  public VideoCallViewModule_ProvideVideoCallUiManagerFactory(VideoCallViewModule module,
      Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider) {
    this.module = module;
    this.videoCallConnectionManagerProvider = videoCallConnectionManagerProvider;
  }

  @Override
  public VideoCallUiManager get() {
    // The connection manager provider is queried on every get, then the module's cast result is
    // null-checked before it is returned.
    return
        Preconditions.checkNotNull(
            module.provideVideoCallUiManager(videoCallConnectionManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallUiManager> create(VideoCallViewModule module,
      Provider<VideoCallConnectionManager> videoCallConnectionManagerProvider) {
    return new VideoCallViewModule_ProvideVideoCallUiManagerFactory(module, videoCallConnectionManagerProvider);
  }
}

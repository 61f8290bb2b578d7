/*
 * Returns the VideoCallActivity stored in a VideoCallViewModule as the VideoCallView, throwing if
 * it is null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.videocall.view.VideoCallView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCallViewModule_ProvideVideoCallViewFactory implements Factory<VideoCallView> {
  private final VideoCallViewModule module;

  public VideoCallViewModule_ProvideVideoCallViewFactory(VideoCallViewModule module) {
    this.module = module;
  }

  @Override
  public VideoCallView get() {
    // No providers are involved; the module's stored activity is the whole result.
    return
        Preconditions.checkNotNull(
            module.provideVideoCallView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallView> create(VideoCallViewModule module) {
    return new VideoCallViewModule_ProvideVideoCallViewFactory(module);
  }
}

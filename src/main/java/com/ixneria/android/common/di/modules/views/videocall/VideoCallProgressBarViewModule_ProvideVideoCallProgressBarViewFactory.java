/*
 * Factory that supplies the VideoCallProgressBarView by passing each get() on to the module, which
 * returns the bar it was built with.
 */
package com.ixneria.android.common.di.modules.views.videocall;

import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCallProgressBarViewModule_ProvideVideoCallProgressBarViewFactory
    implements Factory<VideoCallProgressBarView> {
  private final VideoCallProgressBarViewModule module;

  public VideoCallProgressBarViewModule_ProvideVideoCallProgressBarViewFactory(
      VideoCallProgressBarViewModule module) {
    this.module = module;
  }

  /**
   * Fails with a NullPointerException if the module was built with a null bar, instead of handing
   * null onward.
   */
  @Override
  public VideoCallProgressBarView get() {
    return Preconditions.checkNotNull(
        module.provideVideoCallProgressBarView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallProgressBarView> create(VideoCallProgressBarViewModule module) {
    return new VideoCallProgressBarViewModule_ProvideVideoCallProgressBarViewFactory(module);
  }
}

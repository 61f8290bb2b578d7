/*
 * Factory that makes a VideoCallProgressBarPresenter on request. It pulls the view and the
 * signaling manager from their providers and passes them to
 * VideoCallProgressBarViewModule.providePresenter. It keeps no instance of its own, so every get()
 * asks both providers and the module again. create() only calls the constructor.
 */
package com.ixneria.android.common.di.modules.views.videocall;

import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarPresenter;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCallProgressBarViewModule_ProvidePresenterFactory
    implements Factory<VideoCallProgressBarPresenter> {
  private final VideoCallProgressBarViewModule module;

  /**
   * Yields the view given to the presenter; in this module's setup that is the bar the module was
   * built with.
   */
  private final Provider<VideoCallProgressBarView> viewProvider;

  private final Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider;

  public VideoCallProgressBarViewModule_ProvidePresenterFactory(
      VideoCallProgressBarViewModule module,
      Provider<VideoCallProgressBarView> viewProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.videoCallSignalingManagerProvider = videoCallSignalingManagerProvider;
  }

  /**
   * Resolves the view first and then the signaling manager. A null result from the module is
   * turned into a NullPointerException with the message below, so callers never receive null.
   */
  @Override
  public VideoCallProgressBarPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), videoCallSignalingManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallProgressBarPresenter> create(
      VideoCallProgressBarViewModule module,
      Provider<VideoCallProgressBarView> viewProvider,
      Provider<VideoCallSignalingManager> videoCallSignalingManagerProvider) {
    return new VideoCallProgressBarViewModule_ProvidePresenterFactory(
        module, viewProvider, videoCallSignalingManagerProvider);
  }
}

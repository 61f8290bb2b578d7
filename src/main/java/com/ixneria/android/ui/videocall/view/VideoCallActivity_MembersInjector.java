/*
 * Fills the three injected fields of a VideoCallActivity (its presenter, call UI manager and
 * ImageView image loader) from Dagger providers. The constructor or create stores the providers
 * once. injectMembers then asks each provider for an instance on every call, so whether objects
 * are shared depends on how those providers are scoped. The static inject methods each set one
 * field, for callers that need a single dependency.
 */
package com.ixneria.android.ui.videocall.view;

import android.widget.ImageView;

import com.ixneria.android.managers.image.ImageLoader;
import com.ixneria.android.managers.videocall.VideoCallUiManager;
import com.ixneria.android.ui.videocall.presenter.VideoCallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallActivity_MembersInjector implements MembersInjector<VideoCallActivity> {
  private final Provider<VideoCallPresenter> presenterProvider;

  private final Provider<VideoCallUiManager> videoCallUiManagerProvider;

  private final Provider<ImageLoader<ImageView>> imageLoaderProvider;

  public VideoCallActivity_MembersInjector(
      Provider<VideoCallPresenter> presenterProvider,
      Provider<VideoCallUiManager> videoCallUiManagerProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.videoCallUiManagerProvider = videoCallUiManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VideoCallActivity> create(
      Provider<VideoCallPresenter> presenterProvider,
      Provider<VideoCallUiManager> videoCallUiManagerProvider,
      Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    return new VideoCallActivity_MembersInjector(
        presenterProvider, videoCallUiManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VideoCallActivity instance) {
    // Fails fast with a NullPointerException before any provider is queried, so no provider runs
    // for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the earlier fields stay set and
    // the later ones stay unset.
    instance.presenter = presenterProvider.get();
    instance.videoCallUiManager = videoCallUiManagerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * These static helpers have no null check of their own, so a null instance ends in a
   * NullPointerException at the field write.
   */
  public static void injectPresenter(
      VideoCallActivity instance, Provider<VideoCallPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectVideoCallUiManager(
      VideoCallActivity instance, Provider<VideoCallUiManager> videoCallUiManagerProvider) {
    instance.videoCallUiManager = videoCallUiManagerProvider.get();
  }

  public static void injectImageLoader(
      VideoCallActivity instance, Provider<ImageLoader<ImageView>> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}

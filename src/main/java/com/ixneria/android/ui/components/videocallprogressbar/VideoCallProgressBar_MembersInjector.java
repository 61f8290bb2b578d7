/*
 * Dagger members injector that sets VideoCallProgressBar's presenter field from a provider, asking
 * the provider for a presenter on each injection.
 */
package com.ixneria.android.ui.components.videocallprogressbar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCallProgressBar_MembersInjector implements MembersInjector<VideoCallProgressBar> {
  private final Provider<VideoCallProgressBarPresenter> presenterProvider;

  public VideoCallProgressBar_MembersInjector(Provider<VideoCallProgressBarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoCallProgressBar> create(
      Provider<VideoCallProgressBarPresenter> presenterProvider) {
    return new VideoCallProgressBar_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoCallProgressBar instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, so this class has to stay in the view's package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant used without an injector instance; unlike injectMembers it does not check
   * instance for null.
   */
  public static void injectPresenter(VideoCallProgressBar instance,
      Provider<VideoCallProgressBarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

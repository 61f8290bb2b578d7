/*
 * Wires the video call progress bar's presenter into a VideoCallProgressBar. The builder requires
 * a view module and the application component. initialize creates a memoized view provider, a
 * provider that reads the signaling manager from the application component, and a memoized
 * presenter provider that combines the two. inject then sets the presenter on the bar, so one
 * component instance always supplies the same view and presenter.
 */
package com.ixneria.android.common.di.components.videocall;

import com.ixneria.android.common.di.components.ApplicationComponent;
import com.ixneria.android.common.di.modules.views.videocall.VideoCallProgressBarViewModule;
import com.ixneria.android.common.di.modules.views.videocall.VideoCallProgressBarViewModule_ProvidePresenterFactory;
import com.ixneria.android.common.di.modules.views.videocall.VideoCallProgressBarViewModule_ProvideVideoCallProgressBarViewFactory;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarPresenter;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarView;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVideoCallProgressBarViewComponent implements VideoCallProgressBarViewComponent {
  private Provider<VideoCallProgressBarView> provideVideoCallProgressBarViewProvider;

  /**
   * Backed by the application component's getCallEventsManagerReceiver method. The anonymous
   * factory calls it on each get and throws NullPointerException if it returns null.
   */
  private Provider<VideoCallSignalingManager> getCallEventsManagerReceiverProvider;

  private Provider<VideoCallProgressBarPresenter> providePresenterProvider;

  private MembersInjector<VideoCallProgressBar> videoCallProgressBarMembersInjector;

  private DaggerVideoCallProgressBarViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideVideoCallProgressBarViewProvider =
        DoubleCheck.provider(
            VideoCallProgressBarViewModule_ProvideVideoCallProgressBarViewFactory.create(
                builder.videoCallProgressBarViewModule));

    this.getCallEventsManagerReceiverProvider =
        new Factory<VideoCallSignalingManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public VideoCallSignalingManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.getCallEventsManagerReceiver(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned after both providers it takes, because their field values are captured here.
    // DoubleCheck caches the presenter the module creates for this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            VideoCallProgressBarViewModule_ProvidePresenterFactory.create(
                builder.videoCallProgressBarViewModule,
                provideVideoCallProgressBarViewProvider,
                getCallEventsManagerReceiverProvider));

    // The injector receives only the presenter provider; it is built last so that provider is
    // already set.
    this.videoCallProgressBarMembersInjector =
        VideoCallProgressBar_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(VideoCallProgressBar view) {
    // Repeated calls on the same or another bar pass the same cached presenter.
    videoCallProgressBarMembersInjector.injectMembers(view);
  }

  public static final class Builder {
    private VideoCallProgressBarViewModule videoCallProgressBarViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public VideoCallProgressBarViewComponent build() {
      // Neither field has a default. The view module is checked first, so when both are missing
      // the exception names VideoCallProgressBarViewModule.
      if (videoCallProgressBarViewModule == null) {
        throw new IllegalStateException(
            VideoCallProgressBarViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoCallProgressBarViewComponent(this);
    }

    public Builder videoCallProgressBarViewModule(VideoCallProgressBarViewModule videoCallProgressBarViewModule) {
      // Null is rejected immediately, and a second call replaces the stored module.
      this.videoCallProgressBarViewModule = Preconditions.checkNotNull(videoCallProgressBarViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

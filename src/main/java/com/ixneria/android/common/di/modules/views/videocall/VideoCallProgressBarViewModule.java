/*
 * Dagger module that gives the graph a VideoCallProgressBar, passed in by the caller, as its
 * VideoCallProgressBarView. It also builds a VideoCallProgressBarPresenter around that view and a
 * VideoCallSignalingManager. Both provider methods depend on the bar received by the constructor.
 */
package com.ixneria.android.common.di.modules.views.videocall;

import com.ixneria.android.common.di.scopes.PerActivity;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBar;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarPresenter;
import com.ixneria.android.ui.components.videocallprogressbar.VideoCallProgressBarView;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoCallProgressBarViewModule {

    /**
     * The bar supplied at construction; the module never creates or replaces it.
     */
    private VideoCallProgressBar videoCallProgressBar;

    public VideoCallProgressBarViewModule(VideoCallProgressBar videoCallProgressBar) {
        this.videoCallProgressBar = videoCallProgressBar;
    }

    @PerActivity
    @Provides
    public VideoCallProgressBarView provideVideoCallProgressBarView() {
        return videoCallProgressBar;
    }

    /**
     * The per-activity scope keeps one presenter per component; the view passed in is the bar from
     * provideVideoCallProgressBarView.
     */
    @PerActivity
    @Provides
    public VideoCallProgressBarPresenter providePresenter(
            VideoCallProgressBarView videoCallProgressBarView,
            VideoCallSignalingManager videoCallSignalingManager) {
        return new VideoCallProgressBarPresenter(videoCallProgressBarView, videoCallSignalingManager);
    }
}

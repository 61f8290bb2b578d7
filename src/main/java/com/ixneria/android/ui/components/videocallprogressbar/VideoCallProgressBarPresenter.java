/*
 * Keeps the progress bar in step with the call state reported by VideoCallSignalingManager.
 * onAttachView registers one listener built in the constructor and sets the bar's initial state;
 * onDetachView removes that same instance, so attach and detach must be paired. Later connected
 * and ended events show the chronometer, or hide the bar and stop the chronometer.
 */
package com.ixneria.android.ui.components.videocallprogressbar;

import android.os.SystemClock;

import com.ixneria.android.core.model.entities.videocall.VideoCallEntity;
import com.ixneria.android.managers.videocall.VideoCallSignalingManager;
import com.ixneria.android.ui.components.common.CustomViewPresenter;

public class VideoCallProgressBarPresenter implements CustomViewPresenter {
    private VideoCallProgressBarView view;
    private VideoCallSignalingManager videoCallSignalingManager;
    private final VideoCallSignalingManager.EventListener videoCallSignalingEventListener;

    public VideoCallProgressBarPresenter(VideoCallProgressBarView view, VideoCallSignalingManager videoCallSignalingManager) {
        this.videoCallSignalingManager = videoCallSignalingManager;
        this.view = view;
        videoCallSignalingEventListener = getVideoCallSignalingEventListener();
    }

    private VideoCallSignalingManager.EventListener getVideoCallSignalingEventListener() {
        return new VideoCallSignalingManager.EventListener() {
            @Override
            public void onIncomingCall(VideoCallEntity event) {

            }

            @Override
            public void onCallConnected(VideoCallEntity event) {
                view.showChrono();
            }

            @Override
            public void onCallEnded(VideoCallEntity event) {
                view.hide();
                view.stopChrono();
            }

            @Override
            public void onCallCreated(VideoCallEntity event) {

            }
        };
    }

    @Override
    public void onAttachView() {
        videoCallSignalingManager.addListener(videoCallSignalingEventListener);

        if (videoCallSignalingManager.isCallInProgress()) {
            // Back-dates the chronometer base by the call's elapsed time: at elapsedRealtime
            // 100000 with 30000 ms already elapsed, the base is 70000 and the chronometer shows
            // 0:30.
            view.startChrono(SystemClock.elapsedRealtime() - videoCallSignalingManager.getCurrentVideoCallElapsedTime());
            view.show();
        } else if (videoCallSignalingManager.isCalling()) {
            view.hideChrono();
            view.show();
        } else {
            view.dontShowbar();
        }
    }

    @Override
    public void onDetachView() {
        videoCallSignalingManager.removeListener(videoCallSignalingEventListener);
    }
}

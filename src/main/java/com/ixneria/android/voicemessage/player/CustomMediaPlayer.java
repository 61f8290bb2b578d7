/*
 * A MediaPlayer that carries a voice-message id, reports start, stop and pause to one listener and
 * keeps its own paused flag. start clears the flag before calling onPlay, but stop and pause call
 * the listener first, so inside onStop or onPause isPaused still returns the previous state.
 */
package com.ixneria.android.voicemessage.player;

import android.media.MediaPlayer;

public class CustomMediaPlayer extends MediaPlayer {

    private String mVmId;
    private CustomMediaPlayerCallbacks callback;
    private boolean mIsPaused = false;

    public CustomMediaPlayer(String vmId) {
        mVmId = vmId;
    }

    /**
     * Must be set before start, stop or pause, which call the listener without checking for null.
     */
    public void setCustomMediaPlayerCallbacks(CustomMediaPlayerCallbacks callbacks) {
        this.callback = callbacks;
    }
    @Override
    public void start() {
        super.start();
        mIsPaused = false;
        callback.onPlay();
    }

    @Override
    public void stop() {
        super.stop();
        callback.onStop();
        mIsPaused = false;
    }

    @Override
    public void pause() {
        super.pause();
        callback.onPause();
        mIsPaused = true;
    }

    public String getVmId() {
        return mVmId;
    }

    public void setVmId(String vmId) {
        this.mVmId = vmId;
    }

    public interface CustomMediaPlayerCallbacks {
        void onPlay();

        void onStop();

        void onPause();
    }

    public boolean isPaused() {
        return mIsPaused;
    }
}

/*
 * Binds one voice message to a bubble's button, seek bar, timer text and loading animation, and
 * drives a CustomMediaPlayer through loading, playing, pausing and stopping. When the player is
 * idle, a tap looks for a cached local file, falls back to a download through Factory, and falls
 * back to streaming with an Authorization header if the saved file cannot be opened. Preparation
 * ends in onPrepared, which starts playback. A static Handler reposts a task that copies the
 * player position into the seek bar and the timer. Load errors replace the button with a download
 * button whose tap retries the download.
 */
package com.ixneria.android.voicemessage.engine;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.ixneria.android.voicemessage.R;
import com.ixneria.android.voicemessage.downloadMedia.Factory;
import com.ixneria.android.voicemessage.model.Vm;
import com.ixneria.android.voicemessage.player.CustomMediaPlayer;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.utils.VoiceMessagePreferencesManager;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VoiceMessage implements View.OnClickListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, CustomMediaPlayer.CustomMediaPlayerCallbacks, SeekBar.OnSeekBarChangeListener,
        Factory.PlaySavedFile, MediaPlayer.OnErrorListener {

    private final Vm mVm;

    private final Context mContext;

    /**
     * Static, so a single Handler is shared by every instance. It is created lazily in
     * updateProgressBar and set back to null when progress updates are removed.
     */
    private static Handler mHandler;

    private OnPlayListener mOnPlayListener;

    private CustomMediaPlayer mCustomMediaPlayer;

    private final SeekBar mSeekBar;

    private final Chronometer mChronometer;

    private final ImageView mVoiceMessageButton;

    private final LottieAnimationView loadingView;

    public void setOnPlayListener(VoiceMessage.OnPlayListener onPlayListener) {
        this.mOnPlayListener = onPlayListener;
    }

    public VoiceMessage(String id, String dataSourceUrl, int length, String token,
                        CustomVoiceMessageInnerBubble customVoiceMessageInnerBubble, CustomMediaPlayer customMediaPlayer) {

        this.mContext = customVoiceMessageInnerBubble.getContext();

        this.mVm = new Vm(id, dataSourceUrl, length, token);

        this.mSeekBar = customVoiceMessageInnerBubble.getSeekBar();
        this.mChronometer = customVoiceMessageInnerBubble.getChronometer();
        this.mVoiceMessageButton = customVoiceMessageInnerBubble.getVoiceMessageButton();
        this.loadingView = customVoiceMessageInnerBubble.getLoadingView();

        initViewValues(customMediaPlayer);
        initViewListeners();
        initCustomPlayerListeners();
    }

    /**
     * A player passed in from an earlier instance keeps its playing or paused state, so the views
     * are restored from its current position and updates resume. An idle player shows the full
     * length with progress 0. Only a newly created player gets this instance as its error
     * listener.
     */
    private void initViewValues(CustomMediaPlayer customMediaPlayer) {

        if (customMediaPlayer != null) {

            this.mCustomMediaPlayer = customMediaPlayer;

            if (mCustomMediaPlayer.isPlaying()) {

                mSeekBar.setMax(mVm.getLength());
                mSeekBar.setProgress(mCustomMediaPlayer.getCurrentPosition());
                updateProgressBar();
                mVoiceMessageButton.setImageResource(R.drawable.icon_pause);
                mChronometer.setText(Utils.milliSecondsToTimer(mCustomMediaPlayer.getCurrentPosition()));

            } else if (mCustomMediaPlayer.isPaused()) {

                mSeekBar.setMax(mVm.getLength());
                mSeekBar.setProgress(mCustomMediaPlayer.getCurrentPosition());
                mVoiceMessageButton.setImageResource(R.drawable.icon_play);
                mChronometer.setText(Utils.milliSecondsToTimer(mCustomMediaPlayer.getCurrentPosition()));
                updateProgressBar();

            } else {
                mSeekBar.setMax(mVm.getLength());
                mSeekBar.setProgress(0);
                mChronometer.setText(Utils.milliSecondsToTimer(getVm().getLength()));
            }
        } else {

            this.mCustomMediaPlayer = new CustomMediaPlayer(mVm.getId());
            mCustomMediaPlayer.setOnErrorListener(this);

            mChronometer.setText(Utils.milliSecondsToTimer(mVm.getLength()));
            mSeekBar.setMax(mVm.getLength());
            mSeekBar.setProgress(0);
        }
    }

    private void initViewListeners() {

        mVoiceMessageButton.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * These listeners are set even on a reused player, so its prepare, completion and state
     * callbacks now reach this instance.
     */
    private void initCustomPlayerListeners() {

        mCustomMediaPlayer.setOnPreparedListener(this);
        mCustomMediaPlayer.setOnCompletionListener(this);
        mCustomMediaPlayer.setCustomMediaPlayerCallbacks(this);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        play();
    }

    /**
     * Error codes 1 and 100 switch to the download button and other codes change nothing.
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call
     * onCompletion, which stops and resets the player.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        switch (what) {
            case 1:
                showDownloadButton();
                break;

            case 100:
                showDownloadButton();
                break;

        }

        return false;
    }

    @Override
    public void onClick(View v) {

        if (mCustomMediaPlayer.isPlaying()) {
            pause();
        } else if (mCustomMediaPlayer.isPaused()) {
            play();
        } else {
            // Neither playing nor paused means the player is idle with no prepared source, so a
            // source has to be found first.
            checkDataSource();
        }

    }

    /**
     * Notifies the play listener with the message id before starting. It re-enables the button
     * that playSaved disabled while preparing, and it needs mOnPlayListener to have been set.
     */
    private void play() {

        mOnPlayListener.onCheckPlayStatus(mVm.getId());
        mVoiceMessageButton.setClickable(true);
        mCustomMediaPlayer.start();
        hideLoading();
        showPauseButton();
        updateProgressBar();

    }

    private void pause() {
        mCustomMediaPlayer.pause();
        hideLoading();
        showPlayButton();
    }

    private void stop() {

        if (mCustomMediaPlayer == null)
            return;

        // stop is called only from a started or paused state. reset always returns the player to
        // idle, so the next tap goes through checkDataSource again.
        if (mCustomMediaPlayer.isPlaying() || mCustomMediaPlayer.isPaused())
            mCustomMediaPlayer.stop();

        mCustomMediaPlayer.reset();
        hideLoading();
        showPlayButton();
        removeProgressBarHandlerCallBacks();
        resetChronometer();
        resetSeekBar();

    }

    private void showPlayButton() {

        hideLoading();
        mVoiceMessageButton.setVisibility(View.VISIBLE);
        mVoiceMessageButton.setImageResource(R.drawable.icon_play);

    }

    private void showPauseButton() {

        hideLoading();
        mVoiceMessageButton.setVisibility(View.VISIBLE);
        mVoiceMessageButton.setImageResource(R.drawable.icon_pause);

    }

    /**
     * With a known id, a cache miss downloads only when the URL is valid, and otherwise does
     * nothing. Without an id, one is derived from the URL; on a cache hit it is stored on the Vm
     * and on the player, and on a miss the download runs without a URL check.
     */
    private void checkDataSource() {

        if (mVm.getId() != null) {

            String localFilePath = VoiceMessagePreferencesManager.checkVoiceMessageCache(mContext, mVm.getId());

            if (localFilePath != null)
                mediaPlayerSavedFile(localFilePath);
            else {
                if (Utils.isValidUri(mVm.getUrl()))
                    mediaPlayerDownload();
            }

        } else {

            String messageId = Utils.generateIdUrlBased(mVm.getUrl());
            String localFilePath = null;

            if (messageId != null)
                localFilePath = VoiceMessagePreferencesManager.checkVoiceMessageCache(mContext, messageId);

            if (localFilePath != null) {
                mVm.setId(messageId);
                mCustomMediaPlayer.setVmId(messageId);
                mediaPlayerSavedFile(localFilePath);
            } else
                mediaPlayerDownload();


        }
    }

    /**
     * Runs after a successful download. It restores this instance as the click listener, which
     * showDownloadButton may have replaced, and records the file in the cache. prepare is
     * synchronous and fires onPrepared, which calls play. The button stays unclickable until play
     * re-enables it.
     */
    private void playSaved(String id, String localFilePath) {

        mVoiceMessageButton.setOnClickListener(this);

        if (mVm.getId() == null) {
            mVm.setId(id);
            mCustomMediaPlayer.setVmId(id);
        }

        hideLoading();
        showPauseButton();
        VoiceMessagePreferencesManager.updateCache(mContext, mVm.getId(), localFilePath);

        try {

            mCustomMediaPlayer.setDataSource(localFilePath);
            mCustomMediaPlayer.prepare();
            mVoiceMessageButton.setClickable(false);

        } catch (IllegalStateException e) {

            e.printStackTrace();
            mCustomMediaPlayer.reset();
            showDownloadButton();

        } catch (IOException e) {

            showDownloadButton();
            e.printStackTrace();

        }

    }

    /**
     * Reposts itself with no delay for as long as the shared handler exists. If the player reports
     * a position behind the seek bar, for example 4800 ms against a bar the user dragged to 5000,
     * it skips the view update and only reposts, so the bar does not jump back.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {

        public void run() {

            int currentPos = mCustomMediaPlayer.getCurrentPosition();

            if (currentPos < mSeekBar.getProgress()) {
                if (mHandler != null)
                    mHandler.post(this);
                return;
            }

            mChronometer.setText(Utils.milliSecondsToTimer(currentPos));
            mSeekBar.setProgress(currentPos);

            if (mHandler != null)
                mHandler.post(this);
        }
    };

    private void updateProgressBar() {

        if (null == mHandler)
            mHandler = new Handler();

        mHandler.post(mUpdateTimeTask);

    }

    /**
     * Fallback used when the local file cannot be opened. It passes the bearer token as a request
     * header and prepares asynchronously, so playback starts later in onPrepared.
     */
    private void mediaPlayerStream() {

        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + mVm.getAuth());

        try {
            mCustomMediaPlayer.setDataSource(mContext, Uri.parse(mVm.getUrl()), headers);
        } catch (Exception e) {
            showDownloadButton();
        }

        mCustomMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mCustomMediaPlayer.prepareAsync();
        } catch (Exception e) {
            showDownloadButton();
        }
    }

    /**
     * Download Manager via retrofit2
     */
    private void mediaPlayerDownload() {

        showLoading();
        Factory factory = new Factory();
        factory.setListener(this);
        // The download target path comes from the message id, and the result comes back through
        // onSavedFile or onSavedError.
        factory.downLoadMediaManager(mVm.getUrl(), mVm.getAuth(), Utils.getVMFileDir(mContext, mVm.getId()));

    }

    private void mediaPlayerSavedFile(String fileName) {

        try {
            mCustomMediaPlayer.setDataSource(fileName);
            mCustomMediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayerStream();
        }

    }

    private void showLoading() {

        mVoiceMessageButton.setClickable(false);
        mVoiceMessageButton.setVisibility(View.INVISIBLE);

        loadingView.setVisibility(View.VISIBLE);
        loadingView.loop(true);
        loadingView.playAnimation();

    }

    /**
     * Replaces this instance as the click listener, so pause and resume stop working until
     * playSaved restores it. Setting a click listener makes the view clickable again on Android,
     * so the earlier setClickable(false) does not block the retry tap.
     */
    private void showDownloadButton() {

        hideLoading();
        mVoiceMessageButton.setClickable(false);
        mVoiceMessageButton.setImageResource(R.drawable.icon_download);
        mVoiceMessageButton.setOnClickListener(null);
        mVoiceMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaPlayerDownload();
            }
        });

    }

    private void hideLoading() {

        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Only user drags seek. A paused player needs the update task restarted here, because
        // onStartTrackingTouch removed it.
        if (fromUser) {
            if (mCustomMediaPlayer.isPlaying()) {
                mCustomMediaPlayer.seekTo(progress);
            } else if (mCustomMediaPlayer.isPaused()) {
                mCustomMediaPlayer.seekTo(progress);
                updateProgressBar();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mHandler != null)
            mHandler.removeCallbacks(mUpdateTimeTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mCustomMediaPlayer.isPlaying())
            updateProgressBar();
    }

    /**
     * Callbacks from CustomMediaPlayer keep the views in step with the player's own state changes.
     */
    @Override
    public void onStop() {

        hideLoading();
        showPlayButton();
        removeProgressBarHandlerCallBacks();
        resetSeekBar();
        resetChronometer();

    }

    @Override
    public void onPause() {

        hideLoading();
        showPlayButton();

    }

    @Override
    public void onPlay() {

        hideLoading();
        showPauseButton();

    }

    @Override
    public void onSavedFile(String id, String filePath) {
        //play saved local file
        playSaved(id, filePath);
    }

    @Override
    public void onSavedError() {
        showDownloadButton();
    }

    public CustomMediaPlayer getCustomMediaPlayer() {
        return mCustomMediaPlayer;
    }


    /**
     * Besides removing the pending task, this nulls the shared handler, which is what stops the
     * task from reposting itself.
     */
    private void removeProgressBarHandlerCallBacks() {

        if (mHandler == null)
            return;

        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler = null;

    }

    private void resetSeekBar() {

        mSeekBar.setProgress(0);

    }

    private void resetChronometer() {

        mChronometer.setText(Utils.milliSecondsToTimer(mVm.getLength()));

    }

    @SuppressWarnings("WeakerAccess")
    public Vm getVm() {
        return mVm;
    }

    public interface OnPlayListener {

        void onCheckPlayStatus(String vmId);
    }

}

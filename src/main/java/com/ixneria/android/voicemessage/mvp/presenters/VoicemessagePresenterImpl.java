/*
 * Turns press-and-hold gestures on a microphone view into voice-message recordings and animates
 * the control. A press arms mLongPressed, which after 250 ms starts a MediaRecorder, scales the
 * view up and vibrates; a shorter press only shows a tooltip. Releasing after recording began
 * schedules stopRecording 500 ms later, which fills a VoiceMessageModel from the finished file and
 * passes it to onSendVoiceMessage. A drag moves the view with the finger, and leaving the allowed
 * range cancels the recording and deletes its file. onTouch, the two handler runnables and the
 * animation listeners all share isRecording, cancel, mRecorder and the touch coordinates.
 */
package com.ixneria.android.voicemessage.mvp.presenters;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixneria.android.voicemessage.R;
import com.ixneria.android.voicemessage.model.VoiceMessageModel;
import com.ixneria.android.voicemessage.mvp.fragments.VoicemessageFragment;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageCallbacks;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageView;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.utils.VoiceMessagesMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoicemessagePresenterImpl implements VoicemessagePresenter {

    /**
     * Minimum horizontal distance in raw screen pixels, checked by isAMovementBasedOnPosition,
     * before a finger move counts as a drag rather than jitter.
     */
    private static final int CLICK_ACTION_THRESHHOLD = 70;
    /**
     * The length of the vibration when the voice message recording starts
     */
    private final static long VIBRATOR_LENGTH = 70L;
    /**
     * The time to wait for a touch to be considered a long press
     */
    private static final long CLICK_ACTION_TIMEOUT_LIMIT = 250L;
    /**
     * Delay between lifting the finger after recording has begun and actually stopping the
     * recorder through handlerStopRecording.
     */
    private static final long CLICK_ACTION_RELEASE_TIMEOUT = 500L;
    /**
     * Static, so it is shared by every presenter instance: startRecording sets it when it retries
     * after an IllegalStateException and clears it once a recording starts.
     */
    private static boolean retryFlag = false;
    private final VoicemessageView mVoicemessageView;
    private final Fragment mFragment;
    /**
     * Half the device width; a drag whose raw x falls to or below this is no longer followed and
     * cancels the recording.
     */
    private final float mLeftMovementLimit;
    private final VoicemessageCallbacks mListener;
    private boolean isRecording = false;
    private boolean cancel = false;
    private MediaRecorder mRecorder = null;
    /**
     * Offset from the touch's raw x to the view's x at ACTION_DOWN, so rawX + mStartX keeps the
     * view under the finger at the same relative point, and x - mStartX gives the raw x of the
     * first touch.
     */
    private float mStartX;
    /**
     * Raw x of the previous followed move, used to tell leftward from rightward motion; it starts
     * at 0, so the first followed drag takes the rightward branch.
     */
    private float mLastX;
    /**
     * View x at ACTION_DOWN, the position animateCancelVoiceMessage slides the view back to.
     */
    private float x;
    /**
     * Wall-clock time of ACTION_DOWN, read by isAClickBasedOnTimeout.
     */
    private long mStartTime;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the presenter.
     */
    private final Handler handlerStartRecording = new Handler();
    /**
     * Runs only if the finger stays down for CLICK_ACTION_TIMEOUT_LIMIT; ACTION_UP, ACTION_CANCEL
     * and cancelRecording remove it before then.
     */
    private final Runnable mLongPressed = new Runnable() {
        public void run() {
            mListener.onClick();
            startRecording();
            startRecordingAnimation();

            Vibrator v = (Vibrator) mFragment.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(VIBRATOR_LENGTH);
        }
    };
    private final Handler handlerStopRecording = new Handler();
    private final Runnable mStopRecording = new Runnable() {
        public void run() {
            stopRecording();
            // Clears any other queued copy of this runnable so one stop is not followed by
            // another.
            handlerStopRecording.removeCallbacks(mStopRecording);
        }
    };
    /**
     * Tells which half of the two-step start animation is running: false for the scale to 6, true
     * for the follow-up scale to 5.
     */
    private boolean animationDone = false;
    private VoiceMessageModel voiceMessageModel;

    /**
     * The same fragment serves as the Fragment for context and permissions and as the
     * VoicemessageView.
     */
    public VoicemessagePresenterImpl(VoicemessageFragment fragment, VoicemessageCallbacks listener) {
        mFragment = fragment;
        mVoicemessageView = fragment;
        mListener = listener;
        mLeftMovementLimit = Utils.getDeviceWidth(fragment.getContext()) / 2;
    }

    @Override
    public boolean checkMarshallowPermissions(Fragment fragment) {
        boolean permissionSet = true;
        // Runtime permissions exist only from API 23; below that RECORD_AUDIO is granted at
        // install time, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns what Utils.requestPermissions reports for RECORD_AUDIO; false stops onTouch
            // from arming a recording.
            permissionSet = Utils.requestPermissions(fragment, 3,
                    Manifest.permission.RECORD_AUDIO
            );
            return permissionSet;
        }
        return permissionSet;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking removes the pointer index bits so they do not hide the action code.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // If VoiceMessage already recording we shouldn't re-start it
                if (isRecording) {
                    return true;
                }
                if (Utils.isMarshmallowOrGreater()) {
                    // Without the permission no recording is armed and the event returns false.
                    boolean permissionSet = checkMarshallowPermissions(mFragment);
                    if (!permissionSet) {
                        break;
                    }
                }
                if (mListener == null || !(mListener.checkCapabilities())) {
                    return false;
                }

                // Arms the long press, which fires only if no ACTION_UP or ACTION_CANCEL removes
                // it within 250 ms.
                handlerStartRecording.postDelayed(mLongPressed, CLICK_ACTION_TIMEOUT_LIMIT);
                x = view.getX();
                mStartTime = Calendar.getInstance().getTimeInMillis();
                // Example: a view at x = 900 touched at raw x = 960 gives mStartX = -60, and x -
                // mStartX = 960 is the first touch point.
                mStartX = view.getX() - motionEvent.getRawX();
                cancel = false;

                // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                handlerStartRecording.removeCallbacks(mLongPressed);
                // Released within 250 ms of the press: mLongPressed was just removed, so nothing
                // was recorded and the press is handled as a tap.
                if (isAClickBasedOnTimeout()) {
                    mListener.onShowTooltip();
                    mListener.onRelease();
                    return true;
                } else if (!cancel) {
                    handlerStopRecording.postDelayed(mStopRecording, CLICK_ACTION_RELEASE_TIMEOUT);
                    mVoicemessageView.restoreRecordingViewStatus();
                    animateCancelVoiceMessage(view, x, false);
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                // For the first 250 ms, and until the finger is more than 70 px from the first
                // touch point, moves are swallowed without moving the view.
                if (isAClickBasedOnTimeout() || !isAMovementBasedOnPosition(x - mStartX, motionEvent.getRawX())) {
                    cancel = false;
                    return true;
                }

                // Moving to left
                if (motionEvent.getRawX() > mLeftMovementLimit &&
                        motionEvent.getRawX() < mLastX &&
                        isAMovementBasedOnPosition(-mStartX, motionEvent.getRawX())) {

                    // A zero duration makes the view jump to the finger at once while the finger
                    // stays right of half the screen width.
                    view.animate()
                            .x(motionEvent.getRawX() + mStartX)
                            .setDuration(0)
                            .start();
                    mVoicemessageView.showCancelRecording();
                    cancel = false;

                    mLastX = motionEvent.getRawX();
                    return false;

                }

                // Back to right
                if (motionEvent.getRawX() > mLeftMovementLimit &&
                        motionEvent.getRawX() >= mLastX &&
                        isAMovementBasedOnPosition(mStartX, motionEvent.getRawX())) {

                    // Rightward motion, including the first followed move because mLastX starts at
                    // 0, also tracks the finger at once.
                    view.animate()
                            .x(motionEvent.getRawX() + mStartX)
                            .setDuration(0)
                            .start();
                    mVoicemessageView.showCancelRecording();
                    mVoicemessageView.restoreRecordingViewStatus();
                    cancel = false;

                    mLastX = motionEvent.getRawX();
                    return false;

                }

                // Cancel voice message sending
                cancelRecording();
                // After cancelRecording deletes the file, the view slides back to x with its touch
                // listener detached during the animation.
                animateCancelVoiceMessage(view, x, true);
                // Marks the gesture as cancelled so the later ACTION_UP does not schedule
                // stopRecording.
                cancel = true;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Only the pending start is dropped; a recording already running is left as it is.
                handlerStartRecording.removeCallbacks(mLongPressed);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void showVoicemessage() {
        if (mVoicemessageView != null) {
            // The inner layout height is fixed before showing and released after hiding, mirroring
            // the order in hideVoicemessage.
            mVoicemessageView.fixInnerVoicemessageLayoutHeight();
            mVoicemessageView.showVoicemessage();
        }
    }

    @Override
    public void hideVoicemessage() {
        if (mVoicemessageView != null) {
            mVoicemessageView.hideVoicemessage();
            mVoicemessageView.unFixInnerVoicemessageLayoutHeight();
        }
    }

    /**
     * Scales the touchable view to 6 over 100 ms, and the end listener calls the method again to
     * scale to 5. The panel and default image are set only when the first pass starts, and
     * animationDone returns to false after the second.
     */
    private void startRecordingAnimation() {

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mVoicemessageView.getVoiceMessageTouchableView(), "scaleX", animationDone ? 5 : 6);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mVoicemessageView.getVoiceMessageTouchableView(), "scaleY", animationDone ? 5 : 6);
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(scaleX);
        animatorList.add(scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!animationDone) {
                    showVoicemessage();
                    mVoicemessageView.setImageResource(VoicemessageView.IV_VOICE_MESSAGE_ALO_DEFAULT);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!animationDone) {
                    animationDone = true;
                    startRecordingAnimation();
                } else {
                    animationDone = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    /**
     * Slides the view back to the down-time x at scale 1 over 300 ms and keeps it unclickable
     * meanwhile. With discardMessage the touch listener is also detached until the end. When it
     * ends, the panel is hidden, the mic image restored and onRelease called.
     */
    private void animateCancelVoiceMessage(final View view, float x, boolean discardMessage) {

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "X", x);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1);
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(animatorX);
        animatorList.add(animatorScaleX);
        animatorList.add(animatorScaleY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mVoicemessageView.setClickable(false);
                if (discardMessage) {
                    mVoicemessageView.removeTouchableListener();
                }
                mVoicemessageView.stopBlinkingMic();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideVoicemessage();
                mVoicemessageView.setImageResource(R.drawable.ic_micro_on);
                mVoicemessageView.setClickable(true);
                if (discardMessage) {
                    mVoicemessageView.restoreTouchableListener();
                }
                mListener.onRelease();
                mVoicemessageView.resetViews();
                mVoicemessageView.removeViews();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    /**
     * Compares wall-clock time since ACTION_DOWN with 250 ms; a release 180 ms after the press
     * counts as a click, one at 300 ms does not.
     */
    private boolean isAClickBasedOnTimeout() {
        long time = Calendar.getInstance().getTime().getTime();
        return time - mStartTime < CLICK_ACTION_TIMEOUT_LIMIT;
    }

    /**
     * True when the two raw x values differ by more than 70 px; 960 and 880 differ by 80 and count
     * as movement.
     */
    private boolean isAMovementBasedOnPosition(float initialPosition, float currentPosition) {
        return Math.abs(initialPosition - currentPosition) > CLICK_ACTION_THRESHHOLD;
    }

    /**
     * Sets isRecording before anything can fail, so a repeated ACTION_DOWN is ignored while the
     * recorder is prepared; each path that gives up clears it.
     */
    private void startRecording() {

        isRecording = true;
        mVoicemessageView.initBlinkingMic();

        VoiceMessagesMap.getInstance().checkPlayStatus();

        // Each recording gets a new model whose path comes from Utils.getVMAbsolutePath;
        // stopRecording and deleteFile read the same path.
        voiceMessageModel =
                new VoiceMessageModel(
                        Utils.getVMAbsolutePath(mFragment.getContext())
                );

        mRecorder = new MediaRecorder();
        // MediaRecorder needs the source set before the output format, and the encoder and its
        // parameters after it, all before prepare(); the result is mono AAC at 48 kHz in an MPEG-4
        // file.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioSamplingRate(48000);
        mRecorder.setAudioEncodingBitRate(48000);
        mRecorder.setAudioChannels(1);
        mRecorder.setOutputFile(voiceMessageModel.getPath());

        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException e) {
            // If prepare() or start() throws an IOException, the recorder is released and no retry
            // is made.
            Log.w("Recorder", "error trying to record voice message", e);
            mRecorder.release();
            mRecorder = null;
            isRecording = false;
            return;
        } catch (IllegalStateException e) {
            // An illegal recorder state gets one retry with a fresh recorder; a second failure in
            // a row gives up and clears isRecording.
            Log.w("Recorder", "error trying to record voice message", e);
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            if (!retryFlag) {
                retryFlag = true;
                startRecording();
            } else {
                isRecording = false;
            }
            return;
        }
        // A successful start clears the flag so a later failure can retry again.
        retryFlag = false;
    }

    /**
     * Runs from mStopRecording after a release; mRecorder is null when the start failed or
     * cancelRecording already released it.
     */
    private void stopRecording() {
        if (mRecorder == null) {
            return;
        }
        try {
            releaseRecorder();
        } catch (RuntimeException e) {
            // MediaRecorder.stop() throws a RuntimeException when no valid audio was captured.
            // releaseRecorder then quits before nulling, so the recorder is released here and the
            // unusable file is removed.
            mRecorder.reset();
            mRecorder.release();
            deleteFile();
            isRecording = false;
            return;
        } finally {
            // Runs on both paths, so mRecorder is null after any exit from here.
            mRecorder = null;
        }

        // Length and size are read from the finished file before the model is handed to
        // onSendVoiceMessage.
        voiceMessageModel.setLength(Utils.getMediaLength(voiceMessageModel.getPath()));
        voiceMessageModel.setSize(Utils.getMediaSize(voiceMessageModel.getPath()));
        mListener.onSendVoiceMessage(voiceMessageModel);

        isRecording = false;
    }

    /**
     * Does nothing unless a recorder exists, so a cancel before mLongPressed fired leaves no file
     * to delete.
     */
    private void cancelRecording() {
        if (mRecorder != null) {
            handlerStartRecording.removeCallbacks(mLongPressed);
            if (mRecorder != null) {
                try {
                    releaseRecorder();
                } catch (RuntimeException e) {
                    // A failed stop leaves mRecorder set, so it is reset and released here.
                    mRecorder.reset();
                    mRecorder.release();
                    mRecorder = null;
                }
            }

            // Inside this branch the partial recording is discarded even when stop succeeded.
            deleteFile();

            isRecording = false;
        }
    }

    private void deleteFile() {
        // The boolean result of File.delete() is ignored.
        new File(voiceMessageModel.getPath()).delete();
    }

    /**
     * If stop() throws, the later steps are skipped and mRecorder stays set, leaving cleanup to
     * the caller's catch block.
     */
    private void releaseRecorder() {
        mRecorder.stop();
        mRecorder.reset();
        mRecorder.release();
        mRecorder = null;
    }
}

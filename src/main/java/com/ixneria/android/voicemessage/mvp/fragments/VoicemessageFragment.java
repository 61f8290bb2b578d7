/*
 * Shows the recording UI for a hold-to-record voice-message button and sends every touch on that
 * button to a presenter, which drives the view back through the VoicemessageView methods.
 * onCreateView inflates the layout and looks up the child views, then builds the presenter with
 * the callbacks listener. setCustomObjectListener must therefore be called before the view is
 * created for the presenter to receive the listener. The presenter shows and hides the recording
 * widgets, switches between normal and cancel styling, fixes or frees the button area's height,
 * and can swallow touches on the button for a while.
 */
package com.ixneria.android.voicemessage.mvp.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixneria.android.voicemessage.R;
import com.ixneria.android.voicemessage.mvp.presenters.VoicemessagePresenter;
import com.ixneria.android.voicemessage.mvp.presenters.VoicemessagePresenterImpl;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageCallbacks;
import com.ixneria.android.voicemessage.mvp.views.VoicemessageView;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.views.CustomBlinkableImageView;

import javax.inject.Inject;

public class VoicemessageFragment extends Fragment implements VoicemessageView {

    /**
     * Handed to the presenter once in onCreateView, so changing it afterwards does not reach the
     * existing presenter.
     */
    private VoicemessageCallbacks mListener;

    // presenter
    private VoicemessagePresenter mVoicemessagePresenter;

    // views
    private LinearLayout mInnerLayout;
    private FrameLayout mFrameLayoutVoiceMessageBtn;
    private Chronometer mChronometer;
    private CustomBlinkableImageView mBlinkableRecordingImage;
    private TextView mVoicemessageSlide;
    private ImageView mVoicemessageChevron;
    private LinearLayout mHiddenLayout;

    @Inject
    protected ImageView sendVoiceMessageButton;

    @Inject
    public VoicemessageFragment() {
    }

    public void setCustomObjectListener(VoicemessageCallbacks listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_voicemessage, container, false);
        initViews(view);
        // Created after initViews. The touch listener looks up the presenter only when a touch
        // arrives, so the presenter is set before the returned view can receive events.
        mVoicemessagePresenter = new VoicemessagePresenterImpl(this, mListener);
        return view;
    }

    private void initViews(View view) {
        mInnerLayout = view.findViewById(R.id.ll_inner);
        // Every recording widget is looked up inside the inner layout, so each must be its
        // descendant in fragment_voicemessage.
        mFrameLayoutVoiceMessageBtn = mInnerLayout.findViewById(R.id.fl_voice_message);
        mChronometer = mInnerLayout.findViewById(R.id.ch_chat_voice_message_chronometer);
        mBlinkableRecordingImage = mInnerLayout.findViewById(R.id.iv_chat_voice_message_recording);
        mVoicemessageSlide = mInnerLayout.findViewById(R.id.tv_chat_voice_message_hint);
        mVoicemessageChevron = mInnerLayout.findViewById(R.id.iv_chat_voice_message_chevron);

        sendVoiceMessageButton = view.findViewById(R.id.iv_voice_message);
        // Sends every touch to the presenter, whose return value decides whether the event is
        // consumed. removeTouchableListener and restoreTouchableListener swap this listener out
        // and back in.
        sendVoiceMessageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mVoicemessagePresenter.onTouch(view, motionEvent);
            }
        });
    }

    @Override
    public void showVoicemessage() {
        mBlinkableRecordingImage.setVisibility(View.VISIBLE);
        mChronometer.setVisibility(View.VISIBLE);
        mVoicemessageSlide.setVisibility(View.VISIBLE);
        mVoicemessageChevron.setVisibility(View.VISIBLE);
        ((LinearLayout.LayoutParams) mVoicemessageSlide.getLayoutParams()).width = Utils.getDeviceWidth(getContext());
        // Widening the hint to the device width casts its params to LinearLayout.LayoutParams, so
        // the hint needs a LinearLayout parent. The inner layout then gets new params that fill
        // the parent's width.
        FrameLayout.LayoutParams innerLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mInnerLayout.setLayoutParams(innerLayoutParam);
        // Setting the base to the current elapsed time makes the chronometer count up from zero
        // for each new recording.
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
    }

    @Override
    public void hideVoicemessage() {
        mChronometer.stop();
        // Setting the base again after stopping makes the hidden chronometer show zero instead of
        // the last recording's duration.
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mBlinkableRecordingImage.setVisibility(View.GONE);
        mChronometer.setVisibility(View.GONE);
        mVoicemessageSlide.setVisibility(View.GONE);
        mVoicemessageChevron.setVisibility(View.GONE);
    }

    @Override
    public ImageView getVoiceMessageTouchableView() {
        return sendVoiceMessageButton;
    }

    @Override
    public void initBlinkingMic() {
        this.mBlinkableRecordingImage.initBlinkAnimation();
    }

    @Override
    public void stopBlinkingMic() {
        mBlinkableRecordingImage.cancelBlinkAnimation();
    }

    @Override
    public void setImageResource(int resourceId) {
        sendVoiceMessageButton.setImageResource(resourceId);
    }

    /**
     * Changes the button area's height in place to the minimal-height dimen, cut down to whole
     * pixels by the int cast. unFixInnerVoicemessageLayoutHeight undoes this by replacing the
     * params with wrap_content in both directions.
     */
    @Override
    public void fixInnerVoicemessageLayoutHeight() {
        // fix inner recording layout height
        ((LinearLayout.LayoutParams) mFrameLayoutVoiceMessageBtn.getLayoutParams()).height =
                (int) getResources().getDimension(R.dimen.chat_voicemessage_minimal_height);
    }

    @Override
    public void unFixInnerVoicemessageLayoutHeight() {
        LinearLayout.LayoutParams recordLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mFrameLayoutVoiceMessageBtn.setLayoutParams(recordLayoutParams);
    }

    @Override
    public void showCancelRecording() {
        cancelRecord();
    }

    @Override
    public void resetViews() {
        resetRecordViews();
    }

    /**
     * Hides only the mic and the chronometer and does not stop the chronometer. Unlike
     * hideVoicemessage, it leaves the slide hint and chevron as they are.
     */
    @Override
    public void removeViews() {
        mBlinkableRecordingImage.setVisibility(View.GONE);
        mChronometer.setVisibility(View.GONE);
    }

    @Override
    public void restoreRecordingViewStatus() {
        // Restores the on mic icon as resetRecordViews does, but sets the chronometer text to
        // black instead of the body color.
        mChronometer.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mBlinkableRecordingImage.setImageResource(R.drawable.ic_micro_on);
    }

    @Override
    public void removeTouchableListener() {
        // Consumes every event and does nothing with it, so the presenter gets no touches until
        // restoreTouchableListener puts the forwarding listener back.
        sendVoiceMessageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void restoreTouchableListener() {
        sendVoiceMessageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mVoicemessagePresenter.onTouch(view, motionEvent);
            }
        });
    }

    @Override
    public void setClickable(boolean clickable) {
        sendVoiceMessageButton.setClickable(clickable);
    }

    private void cancelRecord() {
        // Cancel styling uses the off mic icon and red chronometer text; resetRecordViews reverses
        // both.
        mBlinkableRecordingImage.setImageResource(R.drawable.ic_micro_off);
        mChronometer.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    private void resetRecordViews() {
        mBlinkableRecordingImage.setImageResource(R.drawable.ic_micro_on);
        mChronometer.setTextColor(ContextCompat.getColor(getContext(), R.color.body));
    }
}

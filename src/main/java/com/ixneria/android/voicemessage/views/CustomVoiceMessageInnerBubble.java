/*
 * A LinearLayout that inflates the voice-message bubble layout into itself and hands out its
 * button, seek bar, chronometer and Lottie loading view through getters. Every constructor runs
 * init, so views built in code and from XML get the same children. The getters return the same
 * child objects each time, so changes made through them show in the bubble.
 */
package com.ixneria.android.voicemessage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.ixneria.android.voicemessage.R;

public class CustomVoiceMessageInnerBubble extends LinearLayout {

    private ImageView mVoiceMessageButton;
    private SeekBar mCustomVoiceMessageSeekBar;
    private Chronometer mChronometer;
    private LottieAnimationView loadingView;

    public CustomVoiceMessageInnerBubble(Context context) {
        super(context);
        init(context);
    }

    public CustomVoiceMessageInnerBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomVoiceMessageInnerBubble(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomVoiceMessageInnerBubble(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Initialize View
     *
     * @param context Context
     **/
    private void init(Context context) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With this as root the inflated children are attached directly and inflate returns this
        // layout itself, so the lookups below search its own children.
        View view = mInflater.inflate(R.layout.custom_voice_message_inner_bubble, this);
        mVoiceMessageButton = view.findViewById(R.id.iv_voice_message_button);
        mCustomVoiceMessageSeekBar = view.findViewById(R.id.iv_voice_message_seekbar);
        mChronometer = view.findViewById(R.id.ch_voice_message_chronometer);
        loadingView = view.findViewById(R.id.loadingView);

        loadData();
    }

    private void loadData() {
        // A Chronometer shows elapsedRealtime minus its base, so with base 0 it shows time since
        // boot until a caller sets a new base before starting it.
        mChronometer.setBase(0);
    }

    public ImageView getVoiceMessageButton() {
        return mVoiceMessageButton;
    }

    public SeekBar getSeekBar() {
        return mCustomVoiceMessageSeekBar;
    }

    public Chronometer getChronometer() {
        return mChronometer;
    }

    public LottieAnimationView getLoadingView() {
        return loadingView;
    }
}

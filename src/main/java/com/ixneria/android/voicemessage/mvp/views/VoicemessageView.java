/*
 * Declares what a voice-message view must offer so other code can drive it: switching
 * clickability, starting and stopping a blinking microphone, showing, hiding or resetting its
 * parts, and handing out its touch target.
 */
package com.ixneria.android.voicemessage.mvp.views;

import android.widget.ImageView;

import com.ixneria.android.voicemessage.R;

public interface VoicemessageView {

    int IV_VOICE_MESSAGE_ALO_DEFAULT = R.drawable.oval_7;

    void setClickable(boolean active);

    void initBlinkingMic();

    void stopBlinkingMic();

    void hideVoicemessage();

    void showVoicemessage();

    void showCancelRecording();

    void resetViews();

    void setImageResource(int resId);

    void fixInnerVoicemessageLayoutHeight();

    void unFixInnerVoicemessageLayoutHeight();

    void removeViews();

    void removeTouchableListener();

    void restoreTouchableListener();

    void restoreRecordingViewStatus();

    ImageView getVoiceMessageTouchableView();
}

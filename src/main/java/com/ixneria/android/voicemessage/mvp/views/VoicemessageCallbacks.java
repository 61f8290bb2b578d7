/*
 * Declares the events a voice-message control reports, from press and release to sending a
 * message.
 */
package com.ixneria.android.voicemessage.mvp.views;

import com.ixneria.android.voicemessage.model.VoiceMessageModel;

public interface VoicemessageCallbacks {

    void onClick();

    void onRelease();

    void onShowTooltip();

    void onSendVoiceMessage(VoiceMessageModel vm);

    boolean checkCapabilities();
}

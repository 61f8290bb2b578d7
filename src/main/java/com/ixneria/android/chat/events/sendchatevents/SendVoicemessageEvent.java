/*
 * Carries a recorded voice message to send, wrapping its VoiceMessageModel with the chat id and
 * privacy flag.
 */
package com.ixneria.android.chat.events.sendchatevents;

import com.ixneria.android.voicemessage.model.VoiceMessageModel;

public class SendVoicemessageEvent extends BaseSendChatEvent {

    /**
     * Not final, unlike the fields in the sibling events, but no setter exists, so the model is
     * fixed after construction.
     */
    private VoiceMessageModel voicemessageModel;

    public SendVoicemessageEvent(String chatId, boolean isPrivate, VoiceMessageModel voicemessageModel) {
        super(chatId, isPrivate);
        this.voicemessageModel = voicemessageModel;
    }

    public VoiceMessageModel getVoicemessageModel() {
        return voicemessageModel;
    }
}

/*
 * Creates VoiceMessage controllers for message bubbles and records them in the process-wide
 * VoiceMessagesMap singleton, keyed by message id. When an id is already recorded, its
 * CustomMediaPlayer is handed to the new controller, so playback state carries over to the new
 * bubble views. Each controller's play listener forwards its id to the map's checkPlayStatus, and
 * stopAll and deleteAll delegate to the map.
 */
package com.ixneria.android.voicemessage.engine;

import android.content.Context;

import com.ixneria.android.voicemessage.player.CustomMediaPlayer;
import com.ixneria.android.voicemessage.utils.VoiceMessagesMap;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;

public class VoiceMessageBuilder {

    private final VoiceMessagesMap mVoiceMessagesMap;

    private final Builder mBuilder;

    private VoiceMessageBuilder(Builder builder) {
        this.mBuilder = builder;
        this.mVoiceMessagesMap = VoiceMessagesMap.getInstance();
    }

    /**
     * A new controller is built on every call. It is added to the map only when none exists for
     * the id, so the map keeps the first controller it recorded.
     */
    public void setVoiceMessage(String id, String url, int length, String token, CustomVoiceMessageInnerBubble customVoiceMessageInnerBubble) {

        CustomMediaPlayer customMediaPlayer = null;
        if (mVoiceMessagesMap.get(id) != null)
            customMediaPlayer = mVoiceMessagesMap.get(id).getCustomMediaPlayer();

        VoiceMessage voiceMessage = new VoiceMessage(id, url, length, token, customVoiceMessageInnerBubble, customMediaPlayer);
        voiceMessage.setOnPlayListener(getOnPlayListener());
        if (mVoiceMessagesMap.get(id) == null)
            mVoiceMessagesMap.add(voiceMessage);

    }

    private VoiceMessage.OnPlayListener getOnPlayListener() {
        return new VoiceMessage.OnPlayListener() {
            @Override
            public void onCheckPlayStatus(String vmId) {
                VoiceMessagesMap.getInstance().checkPlayStatus(vmId);
            }
        };
    }

    private VoiceMessagesMap getMap() {
        return mVoiceMessagesMap;
    }

    public void stopAll() {
        getMap().stopAll();
    }

    public void deleteAll() {
        getMap().deleteAll();
    }

    /**
     * build stores the context and returns a new VoiceMessageBuilder, and every builder shares the
     * same singleton map.
     */
    public static class Builder {

        private Context mContext;

        @SuppressWarnings("UnusedReturnValue")
        public VoiceMessageBuilder build(Context context) {

            this.mContext = context;
            return new VoiceMessageBuilder(this);
        }

    }

}

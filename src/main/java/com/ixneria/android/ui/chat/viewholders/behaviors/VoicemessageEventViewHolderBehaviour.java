/*
 * Lays out a voice-message chat bubble. It hands the event's audio URL, length and the chat token
 * to a VoiceMessageBuilder that fills the inner bubble. It then replaces the row's layout params
 * so that the sender's own messages sit to the right and others' to the left. inject must run
 * before setView, because it stores the root view whose params are replaced.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.voicemessage.engine.VoiceMessageBuilder;
import com.ixneria.android.voicemessage.utils.UiUtils;
import com.ixneria.android.voicemessage.utils.Utils;
import com.ixneria.android.voicemessage.views.CustomVoiceMessageInnerBubble;

public class VoicemessageEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {
    /**
     * Shared by all instances: computed from the device width on the first bind and reused
     * afterwards, with zero meaning not yet computed.
     */
    private static double mBubbleMargin = 0;
    private Context context;
    private View rootView;
    private KeychainProvider keychainProvider;
    @BindView(R.id.c_voice_message_inner_bubble) CustomVoiceMessageInnerBubble customVoiceMessageInnerBubble;

    public VoicemessageEventViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        this.context = context;
        this.keychainProvider = keychainProvider;
    }

    @Override
    public void inject(View itemView) {
        rootView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setView(ChatEvent chatEvent) {
        if(chatEvent == null) return;
        setVoiceMessageView(chatEvent);

        // New params on each bind, so margins from a recycled row of the other side never carry
        // over.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Example: a device 1080 pixels wide gives 1080 × 0.15 = 162 pixels on the side away from
        // the sender.
        if (mBubbleMargin == 0)
            mBubbleMargin = UiUtils.getDeviceWidth(context) * 0.15;

        boolean isMine = chatEvent.isMine();

        // Own messages take the wide margin on the left and the side dimension on the right.
        // Others' messages mirror this. The two cases use different top-gap dimensions.
        if (isMine)
            params.setMargins((int) mBubbleMargin,
                    (int) context.getResources().getDimension(R.dimen.chat_bubble_margin_between_same_users),
                    (int) context.getResources().getDimension(R.dimen.chat_bubble_voicemessage_side_margin_fst),
                    0);
        else
            params.setMargins((int) context.getResources().getDimension(R.dimen.chat_bubble_voicemessage_side_margin_fst),
                    (int) context.getResources().getDimension(R.dimen.chat_bubble_margin_between_different_users),
                    (int) mBubbleMargin, 0);

        rootView.setLayoutParams(params);
    }

    private void setVoiceMessageView(ChatEvent chatEvent){
        if (chatEvent != null && customVoiceMessageInnerBubble != null && chatEvent.getUrl() != null) {
            // The token is read on every bind, so the player always gets the current value.
            String chatToken = keychainProvider.getChatToken();
            new VoiceMessageBuilder.Builder().build(context).setVoiceMessage(
                    Utils.generateIdUrlBased(chatEvent.getUrl()),
                    chatEvent.getUrl(),
                    chatEvent.getLength(),
                    chatToken,
                    customVoiceMessageInnerBubble);
        } else {
            // With no URL the chronometer text is emptied, so a recycled bubble does not keep
            // showing an earlier duration.
            customVoiceMessageInnerBubble.getChronometer().setText("");
        }
    }
}

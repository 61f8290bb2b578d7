/*
 * Request that announces a participant status as a STATUS stanza, either for one chat or, with the
 * one-argument constructor, with no chat id.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;

public class ChatStatusChangedRequestStanza extends BaseRequestStanza {

    @Expose(deserialize = false)
    @SerializedName("status")
    private ChatParticipant.ChatParticipantStatus status;

    @Expose(deserialize = false)
    @SerializedName("chat")
    private String chatId;

    public ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus status, String chatId) {
        super(Stanza.Type.STATUS);
        this.status = status;
        this.chatId = chatId;
    }

    /**
     * chatId stays null here, so under Gson's default null handling the "chat" key is omitted.
     */
    public ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus status) {
        super(Stanza.Type.STATUS);
        this.status = status;
    }

}

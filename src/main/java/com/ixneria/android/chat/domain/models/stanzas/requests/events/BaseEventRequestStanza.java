/*
 * Base for chat event requests. Every subclass is sent as an EVENT stanza with the event kind in
 * "etype" and, when given, the target chat in "chat". Both fields are exposed in both directions,
 * so Gson also fills them when parsing.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;

public abstract class BaseEventRequestStanza extends BaseRequestStanza {

    @Expose
    @SerializedName("chat")
    private String chatId;

    @Expose
    @SerializedName("etype")
    private ChatEvent.ChatEventType eventType;

    /**
     * Leaves chatId null, so the stanza carries no "chat" key under Gson's default null handling.
     */
    public BaseEventRequestStanza(ChatEvent.ChatEventType eventType) {
        super(Stanza.Type.EVENT);
        this.eventType = eventType;
    }

    public BaseEventRequestStanza(ChatEvent.ChatEventType eventType, String chatId) {
        super(Stanza.Type.EVENT);
        this.eventType = eventType;
        this.chatId = chatId;
    }

    public String getChatId() {
        return chatId;
    }

    public ChatEvent.ChatEventType getEventType() {
        return eventType;
    }
}

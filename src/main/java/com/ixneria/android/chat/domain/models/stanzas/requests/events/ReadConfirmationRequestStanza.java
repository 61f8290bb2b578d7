/*
 * Event request that confirms one read event in a chat, sent as READ_CONFIRMATION with that event
 * id in "rd_eid". To confirm many events at once, the bundle request sends "rd_eids" instead.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class ReadConfirmationRequestStanza extends BaseEventRequestStanza {

    @Expose(deserialize = false)
    @SerializedName("rd_eid")
    private String relatedEventId;

    public ReadConfirmationRequestStanza(String chatId, String eventId) {
        super(ChatEvent.ChatEventType.READ_CONFIRMATION, chatId);
        this.relatedEventId = eventId;
    }

    public String getRelatedEventId() {
        return relatedEventId;
    }
}

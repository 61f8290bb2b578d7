/*
 * TEXT_MESSAGE event request that carries the message text and a private flag.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class TextEventRequestStanza extends BaseEventRequestStanza {

    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("private")
    private Boolean isPrivate;

    public TextEventRequestStanza(String chatId, String message, boolean isPrivate) {
        super(ChatEvent.ChatEventType.TEXT_MESSAGE, chatId);
        this.text = message;
        // When isPrivate is false the Boolean stays null and Gson's default omits "private", so
        // only true is ever sent.
        if(isPrivate)
            this.isPrivate=true;
    }

}

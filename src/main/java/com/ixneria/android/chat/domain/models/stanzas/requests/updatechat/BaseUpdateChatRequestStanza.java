/*
 * Defines the shared request shape for changing an existing chat, which subclasses build by
 * choosing an action and a chat id. Every such request is typed as a chat stanza. Gson writes the
 * two fields under the keys "action" and "chat".
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.updatechat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixneria.android.chat.domain.models.stanzas.Stanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;

public abstract class BaseUpdateChatRequestStanza extends BaseRequestStanza {

    /**
     * With deserialize = false, Gson skips this field when reading, provided it honours Expose; it
     * is written only when serializing.
     */
    @Expose(deserialize = false)
    @SerializedName("action")
    private ChatChangeAction action;
    @Expose(deserialize = false)
    @SerializedName("chat")
    private String chatId;

    public BaseUpdateChatRequestStanza(ChatChangeAction action, String chatId) {
        super(Stanza.Type.CHAT);
        this.action = action;
        this.chatId = chatId;
    }

    /**
     * Gson serializes the constants as "leave" and "edit" rather than by their Java names.
     */
    protected enum ChatChangeAction {
        @SerializedName("leave")
        LEAVE, @SerializedName("edit")
        EDIT
    }
}

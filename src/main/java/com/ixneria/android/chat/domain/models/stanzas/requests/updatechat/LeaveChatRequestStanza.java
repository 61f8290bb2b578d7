/*
 * Builds a request to leave the chat with the given id, optionally carrying a callback for the
 * server's reply.
 */
package com.ixneria.android.chat.domain.models.stanzas.requests.updatechat;

import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;

public class LeaveChatRequestStanza extends BaseUpdateChatRequestStanza {

    /**
     * This constructor does not assign requestStanzaCallback in this class.
     */
    public LeaveChatRequestStanza(String chatId) {
        super(ChatChangeAction.LEAVE, chatId);
    }

    public LeaveChatRequestStanza(String chatId, BaseRequestStanza.RequestStanzaCallback requestStanzaCallback) {
        super(ChatChangeAction.LEAVE, chatId);
        this.requestStanzaCallback = requestStanzaCallback;
    }
}

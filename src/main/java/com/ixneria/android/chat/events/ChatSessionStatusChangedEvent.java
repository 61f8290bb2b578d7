/*
 * Reports a chat session status change. isReady is true only for READY, and every other status, or
 * null, gives false.
 */
package com.ixneria.android.chat.events;

import com.ixneria.android.chat.session.ChatSession;

public class ChatSessionStatusChangedEvent {

    private ChatSession.ChatStatus status;

    public ChatSessionStatusChangedEvent(ChatSession.ChatStatus status) {
        this.status = status;
    }

    public boolean isReady() {
        return status == ChatSession.ChatStatus.READY;
    }
}

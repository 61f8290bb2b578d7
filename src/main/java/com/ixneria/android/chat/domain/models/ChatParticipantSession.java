/*
 * Records one participant's status and last activity time, fixed at construction. A chat id can be
 * attached later, replaced, or cleared back to null.
 */
package com.ixneria.android.chat.domain.models;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant.ChatParticipantStatus;

public class ChatParticipantSession {

    private final String participantId;
    private final ChatParticipantStatus status;
    private final long lastActivityTime;

    /**
     * The only mutable field; null until setChatId is called and again after clearChatId.
     */
    private String chatId;

    public ChatParticipantSession(String participantId, ChatParticipantStatus status, long lastActivityTime) {
        this.participantId = participantId;
        this.status = status;
        this.lastActivityTime = lastActivityTime;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void clearChatId() {
        this.chatId = null;
    }

    public String getChatId() {
        return chatId;
    }

    public ChatParticipantStatus getStatus() {
        return status;
    }

    public String getParticipantId() {
        return participantId;
    }

    public long getLastActivityTime() {
        return lastActivityTime;
    }
}

/*
 * Announces a per-chat state change: resumed, paused, started composing or stopped composing,
 * together with the chat id it concerns.
 */
package com.ixneria.android.chat.events;

public class ChatStatusChangedEvent {

    private final String chatId;
    private final Status status;

    public ChatStatusChangedEvent(String chatId, Status status) {
        this.chatId = chatId;
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }

    public String getChatId() {
        return chatId;
    }

    public enum Status {
        RESUMED, PAUSED, COMPOSING, STOP_COMPOSING
    }
}

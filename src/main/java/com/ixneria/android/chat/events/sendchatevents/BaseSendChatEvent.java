/*
 * Holds what every outgoing chat send event needs: the target chat id and whether the message is
 * private.
 */
package com.ixneria.android.chat.events.sendchatevents;

public abstract class BaseSendChatEvent {

    private final String chatId;
    private final boolean isPrivate;

    public BaseSendChatEvent(String chatId, boolean isPrivate) {
        this.chatId = chatId;
        this.isPrivate = isPrivate;
    }

    public String getChatId() {
        return chatId;
    }

    public boolean isPrivate() {
        return isPrivate;
    }
}

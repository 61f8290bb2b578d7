/*
 * Carries a text message to send to a chat.
 */
package com.ixneria.android.chat.events.sendchatevents;

public class SendChatTextEvent extends BaseSendChatEvent {

    private final String message;

    public SendChatTextEvent(String chatId, boolean isPrivate, String message) {
        super(chatId, isPrivate);
        this.message = message;
    }

    public String getMessage() {
        // Trims surrounding whitespace on each read, so a message of spaces comes back as "" and
        // null stays null.
        return (null != message) ? message.trim() : message;
    }
}

/*
 * Contract for text events: a type check and the message text.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface TextChatEvent {

    boolean isText();

    String getMessage();
}

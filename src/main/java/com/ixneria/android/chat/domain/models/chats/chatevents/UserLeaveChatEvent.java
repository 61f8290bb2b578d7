/*
 * Contract for events that mark a participant leaving the chat.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface UserLeaveChatEvent {

    boolean isUserLeft();

}

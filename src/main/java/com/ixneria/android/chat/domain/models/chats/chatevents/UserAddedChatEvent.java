package com.ixneria.android.chat.domain.models.chats.chatevents;

/**
 * introduce new participant or some not-existing earlier will be included in the chat
 */
public interface UserAddedChatEvent {

    /**
     * True only for events whose stored type is USER_ADDED.
     */
    boolean isUserAdded();

}

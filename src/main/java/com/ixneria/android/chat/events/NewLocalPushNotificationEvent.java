/*
 * Wraps the chat event that a local push notification should be raised for, exposing it unchanged.
 */
package com.ixneria.android.chat.events;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class NewLocalPushNotificationEvent {

    private final ChatEvent chatEvent;

    public NewLocalPushNotificationEvent(ChatEvent chatEvent) {
        this.chatEvent = chatEvent;
    }

    public ChatEvent getChatEvent() {
        return chatEvent;
    }
}

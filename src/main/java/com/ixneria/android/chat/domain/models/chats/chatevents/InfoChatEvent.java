/*
 * Contract for informational events such as user joins, leaves and non-payment system actions.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface InfoChatEvent {

    boolean isInfo();

}

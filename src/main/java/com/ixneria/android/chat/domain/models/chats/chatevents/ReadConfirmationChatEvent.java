/*
 * Contract for read confirmations, which also expose the id of the event they refer to.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface ReadConfirmationChatEvent extends RelatedChatEvent {

    boolean isReadConfirmation();

}

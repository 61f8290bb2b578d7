package com.ixneria.android.chat.domain.models.chats.chatevents;

/**
 * An event counts as related when its related event id is non-empty.
 */
public interface RelatedChatEvent {

    /**
     * Current event is related to some event from chat history.
     *
     * @return true if the current event refers to another event
     */
    boolean isRelatedEvent();

    String getRelatedEventId();

}

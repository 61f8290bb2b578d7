/*
 * Contract shared by all chat event kinds: identity, chat and sender, timestamps, delivery status,
 * retry, privacy and push eligibility. In ChatEvent the time getters return milliseconds from
 * values stored in seconds.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;

public interface CommonChatEvent {

    long getPk();

    void setEventId(String eid);

    String getEventId();

    void setChatParticipant(ChatParticipant participant);

    String getChatId();

    void setCreatedAt(long createdAt);

    long getCreatedAt();

    void setDelivered(long readAt);

    void setVisibleTime(long seconds);

    long getVisibleTime();

    ChatEvent.ChatEventStatus getStatus();

    ChatEvent.ChatEventType getType();

    boolean isMine();

    void setChatEventStatus(ChatEvent.ChatEventStatus status);

    void setReadAt(long readAt);

    void disableRetry();

    boolean isPending();

    void setPending();

    boolean isPrivate();

    boolean hasPushNotificationsEnabled();
}

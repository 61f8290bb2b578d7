/*
 * Contract for system events: the action parsed from its string, the extra data, and an optional
 * follow-up action such as seeing plans.
 */
package com.ixneria.android.chat.domain.models.chats.chatevents;

public interface SystemChatEvent {

    boolean isSystemEvent();

    ChatEvent.SystemAction getAction();

    String getExtra();

    ChatEvent.PaymentInfoRelatedAction getPaymentInfoRelatedAction();

    boolean hasRelatedAction();
}

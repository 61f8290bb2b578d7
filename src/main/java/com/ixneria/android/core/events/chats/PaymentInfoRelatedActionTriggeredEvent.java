package com.ixneria.android.core.events.chats;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

/**
 * Event for when a user clicks on a chat event that is payment info related.
 */
public class PaymentInfoRelatedActionTriggeredEvent
{
    private final ChatEvent.PaymentInfoRelatedAction relatedAction;

    /**
     * Carries only the action, not the ChatEvent it came from, so receivers cannot reach that
     * event through this object.
     */
    public PaymentInfoRelatedActionTriggeredEvent(final ChatEvent.PaymentInfoRelatedAction relatedAction)
    {
        this.relatedAction = relatedAction;
    }

    public ChatEvent.PaymentInfoRelatedAction getRelatedAction()
    {
        return relatedAction;
    }
}

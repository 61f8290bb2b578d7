/*
 * Turns a tap on a chat bubble into an application-wide bus event. When a chat event is shown, its
 * payment-info action is stored; when the bubble is tapped, that action is posted on the default
 * EventBus.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.events.chats.PaymentInfoRelatedActionTriggeredEvent;

import org.greenrobot.eventbus.EventBus;

public class ActionPaymentInfoViewHolderBehaviour implements BaseChatViewHolderBehaviour {

    /**
     * Replaced on every setView call, so it always belongs to the event most recently shown in
     * this row; it may be null.
     */
    private ChatEvent.PaymentInfoRelatedAction relatedAction;

    @Override
    public void inject(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void setView(ChatEvent chatEvent) {
        relatedAction = chatEvent.getPaymentInfoRelatedAction();
    }


    @OnClick(R.id.vg_chat_bubble)
    public void onRelatedActionTriggerClicked() {
        // Events without a payment-info action ignore taps, so no bus event is posted with a null
        // action.
        if (relatedAction == null) return;
        EventBus.getDefault().post(new PaymentInfoRelatedActionTriggeredEvent(relatedAction));
    }
}

/*
 * Renders a payment-info chat event as a message line plus an optional action link, and turns a
 * tap on that link into a PaymentInfoRelatedActionTriggeredEvent posted on the default EventBus.
 * inject must run first so the views are bound. setView then stores the event's related action,
 * which both the link's visibility and the click handler read, so a click acts on the last bound
 * event.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.events.chats.PaymentInfoRelatedActionTriggeredEvent;
import com.ixneria.android.ui.chat.helpers.ChatInfoMessagesHelper;

import org.greenrobot.eventbus.EventBus;

public class PaymentInfoViewHolderBehaviour implements BaseChatViewHolderBehaviour{
        @BindView(R.id.tv_chat_bubble_payment_info_text) TextView tvMessage;
        @BindView(R.id.tv_chat_bubble_payment_info_related_action_trigger) TextView tvRelatedAction;
        /**
         * Replaced on every setView, possibly with null; null hides the link and makes clicks do
         * nothing.
         */
        private ChatEvent.PaymentInfoRelatedAction relatedAction;

        @OnClick(R.id.tv_chat_bubble_payment_info_related_action_trigger)
        public void onRelatedActionTriggerClicked() {
            // Covers a click that arrives before setView or after an event with no related action
            // was bound.
            if(relatedAction == null) return;
            EventBus.getDefault().post(new PaymentInfoRelatedActionTriggeredEvent(relatedAction));
        }

        @Override
        public void inject(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setView(ChatEvent chatEvent) {
            relatedAction = chatEvent.getPaymentInfoRelatedAction();
            // The text comes from ChatInfoMessagesHelper, given the event and the participant's
            // name, which is null when the participant is missing.
            setMessage(ChatInfoMessagesHelper.getSystemActionMessage(getContext(), chatEvent, getParticipantName(chatEvent)));
            setRelatedActionView();
       }

    private void setMessage(String message) {
        if(tvMessage == null) return;
        // A null message hides the text view instead of leaving an empty line.
        tvMessage.setVisibility(message == null? View.GONE: View.VISIBLE);
        tvMessage.setText(message);
    }

    private void setRelatedActionView() {
        if(tvRelatedAction == null ) return;
        if(relatedAction == null) {
            tvRelatedAction.setVisibility(View.GONE);
            return;
        }
        // Only SEE_PLANS sets a label; for any other action the link is shown with whatever text
        // it already holds.
        switch (relatedAction) {
            case SEE_PLANS:
                tvRelatedAction.setText(tvRelatedAction.getContext().getString(R.string.chat_client_payment_info_action_see_plans));
                break;
        }
        tvRelatedAction.setVisibility(View.VISIBLE);
    }

    private String getParticipantName(ChatEvent event) {
        if(event == null) return null;
        ChatParticipant participant = event.getParticipant();
        return participant != null? participant.getName(): null;
    }

        private Context getContext() {
            return tvMessage.getContext();
        }
    }

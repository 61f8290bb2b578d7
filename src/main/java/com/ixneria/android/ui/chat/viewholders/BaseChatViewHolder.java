/*
 * Base RecyclerView row for chat events. The constructor wires a shared common behaviour and a
 * subclass-chosen behaviour to the item view once, then setView passes each bound event to both.
 * Subclasses choose the behaviour, the bubble drawable and the tappable view through three hooks.
 * The super constructor calls those hooks, so they run before subclass fields are initialised and
 * must not read those fields.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.CommonEventViewHolderBehaviour;

/**
 * Chat row: the common bubble behaviour (time, status, separators) plus the behaviour of its event
 * type, and an optional click on the view getClickableView gives.
 */
public abstract class BaseChatViewHolder extends RecyclerView.ViewHolder {

    private final CommonEventViewHolderBehaviour commonBehaviour = new CommonEventViewHolderBehaviour();
    private final BaseChatViewHolderBehaviour behaviour;
    private ChatEvent event;

    public BaseChatViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        this(itemView, null, context, keychainProvider);
    }

    public BaseChatViewHolder(View itemView, OnItemClickedListener<ChatEvent> onItemClickedListener,
                              Context context, KeychainProvider keychainProvider) {
        super(itemView);
        commonBehaviour.inject(itemView);
        // Without an override the hook returns 0, and that 0 is passed on.
        commonBehaviour.setBubbleBackgroundResourceId(getBubbleBackgroundResourceId());
        behaviour = getViewHolderBehaviour(context, keychainProvider);
        // A null behaviour is allowed; the row then shows only the common part.
        if (behaviour != null) behaviour.inject(itemView);
        View clickableView = getClickableView(itemView);
        if (onItemClickedListener != null && clickableView != null) {
            // The lambda reads the event field at click time, so it reports the event bound last,
            // or null if tapped before the first setView.
            clickableView.setOnClickListener(v -> onItemClickedListener.onClicked(event, v));
        }
    }

    protected abstract BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider);

    protected View getClickableView(View itemView) {
        return null;
    }

    protected int getBubbleBackgroundResourceId() {
        return 0;
    }

    public void setView(long lastNonSeenEventPk, ChatEvent event, ChatEvent previousEvent) {
        // Stored first so that the click listener reports this event.
        this.event = event;
        commonBehaviour.setLastSeenEventPk(lastNonSeenEventPk);
        // True only for consecutive events whose participant ids are equal, e.g. both "p1". A null
        // event or a missing previous event gives false.
        commonBehaviour.setPreviousEventFromSameUser(event != null && previousEvent != null
                && TextUtils.equals(event.getParticipantId(), previousEvent.getParticipantId()));
        commonBehaviour.setView(event, previousEvent);
        if (behaviour != null) behaviour.setView(event);
    }
}

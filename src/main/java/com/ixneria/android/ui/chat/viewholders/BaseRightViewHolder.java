/*
 * Base for right-aligned rows. It changes only the bubble drawable, to the right-hand one;
 * BaseChatViewHolder keeps the behaviour wiring, the click handling and the binding.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.listeners.OnItemClickedListener;

/**
 * Row of the user's own events, in the right-hand bubble.
 */
public abstract class BaseRightViewHolder extends BaseChatViewHolder {

    /**
     * Delegates with a null listener, so no click handler is attached even when a subclass returns
     * a clickable view.
     */
    public BaseRightViewHolder(View itemView, Context context, KeychainProvider keychainProvider) {
        this(itemView, null, context, keychainProvider);
    }

    public BaseRightViewHolder(View itemView, OnItemClickedListener<ChatEvent> onItemClickedListener,
                               Context context, KeychainProvider keychainProvider) {
        super(itemView, onItemClickedListener, context, keychainProvider);
    }

    @Override
    protected int getBubbleBackgroundResourceId() {
        // Read once, from the base constructor.
        return R.drawable.bg_chat_bubble_right;
    }
}

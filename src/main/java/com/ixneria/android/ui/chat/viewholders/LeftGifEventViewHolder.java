/*
 * Left GIF row. The base wires GifEventViewHolderBehaviour and, when a listener is given, attaches
 * it to the GIF view so that a tap reports the bound event.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.GifEventViewHolderBehaviour;

/**
 * Left-side holder for GIF events; a tap on the GIF reaches the listener.
 */
public class LeftGifEventViewHolder extends BaseLeftViewHolder {

    public LeftGifEventViewHolder(View itemView, OnItemClickedListener<ChatEvent> onItemClickedListener,
            Context context, KeychainProvider keychainProvider) {
        super(itemView, onItemClickedListener, context, keychainProvider);
    }

    @Override
    protected View getClickableView(View itemView) {
        // Called from the base constructor. If the layout has no view with this id, findViewById
        // returns null and no click is attached.
        return itemView.findViewById(R.id.iv_chat_gif);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        // Ignores the Context and the keychain provider.
        return new GifEventViewHolderBehaviour();
    }
}

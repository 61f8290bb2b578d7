/*
 * Left image row. The base wires ImageEventViewHolderBehaviour and, when a listener is given,
 * attaches it to the bubble image so that a tap reports the bound event.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.content.Context;
import android.view.View;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.ui.chat.viewholders.behaviors.BaseChatViewHolderBehaviour;
import com.ixneria.android.ui.chat.viewholders.behaviors.ImageEventViewHolderBehaviour;

/**
 * Left-side holder for image events; a tap on the image reaches the listener.
 */
public class LeftImageEventViewHolder extends BaseLeftViewHolder {

    public LeftImageEventViewHolder(View itemView, OnItemClickedListener<ChatEvent> onItemClickedListener,
            Context context, KeychainProvider keychainProvider) {
        super(itemView, onItemClickedListener, context, keychainProvider);
    }

    @Override
    protected View getClickableView(View itemView) {
        // Called from the base constructor. If no view has this id, the result is null and no
        // click is attached.
        return itemView.findViewById(R.id.iv_chat_bubble_image);
    }

    @Override
    protected BaseChatViewHolderBehaviour getViewHolderBehaviour(Context context, KeychainProvider keychainProvider) {
        // Passes on the keychain provider that the constructor received.
        return new ImageEventViewHolderBehaviour(keychainProvider);
    }
}

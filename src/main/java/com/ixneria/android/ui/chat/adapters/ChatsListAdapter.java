/*
 * Lists chats in a RecyclerView, with one ChatsListViewHolder per chat built on the v_chats_item
 * layout. Each holder captures the click listener at creation, so the listener should be set
 * before rows are created. A full bind hands the whole Chat to the holder. A partial bind with
 * payloads only toggles the composing indicator, letting a typing status update a row without a
 * full setView.
 */
package com.ixneria.android.ui.chat.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.core.controllers.ClickableCollectionItemsController;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.ui.chat.viewholders.ChatsListViewHolder;
import com.ixneria.android.ui.common.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ChatsListAdapter extends BaseRecyclerViewAdapter<Chat> implements ClickableCollectionItemsController<Chat> {
    // Listeners
    private OnItemClickedListener<Chat> onItemClickedListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_chats_item, parent, false);
        return new ChatsListViewHolder(view, onItemClickedListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChatsListViewHolder) holder).setView(getItem(position));
    }

    @Override
    public void setOnItemClickedListener(OnItemClickedListener<Chat> onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * Each payload must be a String and is compared case-insensitively with the COMPOSING status
     * value. Payloads apply in order and the last one wins; for example, [the COMPOSING value, any
     * other string] ends with the indicator off. No payloads falls back to the full bind, and
     * other holder types get nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);

        } else if (holder instanceof ChatsListViewHolder) {
            for (String composingAction : (List<String>) (List) payloads) {
                if (ChatParticipant.ChatParticipantStatus.COMPOSING.getValue().equalsIgnoreCase(composingAction))
                    ((ChatsListViewHolder) holder).setParticipantComposing();
                else
                    ((ChatsListViewHolder) holder).disableParticipantComposing();
            }
        }
    }
}

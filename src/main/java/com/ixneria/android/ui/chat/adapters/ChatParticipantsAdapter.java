/*
 * Holds ChatParticipant items through the shared base adapter and exposes them to callers through
 * the CollectionItemsController interface. It adds no row creation or binding logic of its own.
 */
package com.ixneria.android.ui.chat.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.core.controllers.CollectionItemsController;
import com.ixneria.android.ui.common.base.BaseRecyclerViewAdapter;

public class ChatParticipantsAdapter extends BaseRecyclerViewAdapter<ChatParticipant> implements CollectionItemsController<ChatParticipant> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

}

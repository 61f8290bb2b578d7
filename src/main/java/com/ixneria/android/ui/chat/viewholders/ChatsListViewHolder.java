/*
 * Binds one Chat to a list row. setView stores the chat and fills every view, and the two
 * composing methods swap the last-message line in place. disableParticipantComposing reads the
 * stored chat, so it shows the last message only after setView. The click listener likewise
 * reports the chat bound last.
 */
package com.ixneria.android.ui.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.components.ChatParticipantIconView;
import com.ixneria.android.core.listeners.OnItemClickedListener;
import com.ixneria.android.utils.DateUtils;

/**
 * Chat list row: participant initials and name, last message and time, and the unread count. While
 * the participant is typing, the typing text replaces the last message.
 */
public class ChatsListViewHolder extends RecyclerView.ViewHolder {

    private final ChatParticipantIconView icon;
    private final TextView name;
    private final TextView lastMessage;
    private final TextView date;
    private final TextView unreadCount;
    private Chat chat;

    public ChatsListViewHolder(View itemView, OnItemClickedListener<Chat> onItemClickedListener) {
        super(itemView);
        icon = itemView.findViewById(R.id.chatParticipantIcon);
        name = itemView.findViewById(R.id.chatParticipantName);
        lastMessage = itemView.findViewById(R.id.chatLastMessage);
        date = itemView.findViewById(R.id.chatLastMessageDate);
        unreadCount = itemView.findViewById(R.id.chatUnreadCount);
        if (onItemClickedListener != null) {
            // Reads chat at click time, so a recycled row reports its current chat, or null before
            // the first setView.
            itemView.setOnClickListener(v -> onItemClickedListener.onClicked(chat, v));
        }
    }

    public void setView(Chat chat) {
        this.chat = chat;
        ChatParticipant participant = chat.getParticipant();
        // A chat with no participant gets empty icon text instead of failing.
        icon.setText(participant != null ? participant.getIconText() : "");
        name.setText(chat.getTitle());
        // Going through the composing-off path sets the last message and also clears typing text
        // left on a recycled row by an earlier chat.
        disableParticipantComposing();
        date.setText(DateUtils.getBeautifulTimeOrDate(itemView.getContext(), chat.getLastActivityTime()));
        long unread = chat.getNumberOfNonSeenEvents();
        unreadCount.setText(String.valueOf(unread));
        // An unread count of 0 hides the badge; a count of 3 shows "3".
        unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void setParticipantComposing() {
        lastMessage.setText(R.string.chat_client_conversation_header_activity_composing);
    }

    public void disableParticipantComposing() {
        ChatEvent lastEvent = chat != null ? chat.getLastEvent() : null;
        // Only a text event fills the line. A non-text last event, or none, leaves it empty.
        lastMessage.setText(lastEvent != null && lastEvent.isText() ? lastEvent.getMessage() : "");
    }
}

/*
 * Shows system info events in a chat. It picks text for user-added, user-left or other info
 * actions through ChatInfoMessagesHelper, using the participant's name where there is one. It then
 * shows a missed-call icon only for rejected video calls. Both views come from inject, which must
 * run before setView.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.ui.chat.helpers.ChatInfoMessagesHelper;

public class InfoEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {

    @BindView(R.id.tv_chat_bubble_info_text)
    TextView tvMessage;
    @BindView(R.id.infoMessageIcon)
    ImageView icon;

    private void setMessage(String message) {
        if (tvMessage == null) return;
        // A null message hides the text view, so it takes no space in the row.
        tvMessage.setVisibility(message == null ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
    }

    private void setUserAddedView(String name) {
        setMessage(ChatInfoMessagesHelper.getUserAddedMessage(getContext(), name));
    }

    private void setUserLeftView(String name) {
        setMessage(ChatInfoMessagesHelper.getUserLeftMessage(getContext(), name));
    }

    private void setActionMessage(ChatEvent chatEvent) {
        setMessage(ChatInfoMessagesHelper.getSystemActionMessage(getContext(), chatEvent, getParticipantName(chatEvent)));
    }

    private String getParticipantName(ChatEvent chatEvent) {
        // Gives null when the event or its participant is missing; the helper receives that null
        // as the name.
        return chatEvent != null && chatEvent.getParticipant() != null
                ? chatEvent.getParticipant().getName()
                : null;
    }

    private Context getContext() {
        // Relies on tvMessage being bound; it is called only from the message setters.
        return tvMessage.getContext();
    }

    @Override
    public void inject(View containerView) {
        ButterKnife.bind(this, containerView);
    }

    @Override
    public void setView(ChatEvent chatEvent) {
        if (chatEvent == null) return;
        // The checks run in order, so an event that counts as user-added never reaches the
        // user-left or info-action branches; if none matches, the text view is left unchanged.
        if (chatEvent.isUserAdded()) {
            setUserAddedView(getParticipantName(chatEvent));
        } else if (chatEvent.isUserLeft()) {
            setUserLeftView(getParticipantName(chatEvent));
        } else if (chatEvent.actionIsInfo()) {
            setActionMessage(chatEvent);
        }
        // The icon is updated for every event, whichever branch ran, so a reused row does not keep
        // an old missed-call icon.
        setInfoIcon(chatEvent);
    }

    private void setInfoIcon(ChatEvent chatEvent) {
        // Only VIDEO_CALL_REJECTED shows an icon; every other action, including none, hides it.
        if (chatEvent.getAction() == ChatEvent.SystemAction.VIDEO_CALL_REJECTED) {
            icon.setImageResource(R.drawable.ic_missed_call);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}

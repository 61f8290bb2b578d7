/*
 * Shows a chat event's message text in one bound text view; inject must run before setView, which
 * ignores a null event.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixneria.android.R;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public class TextEventViewHolderBehaviour implements BaseChatViewHolderBehaviour {
        @BindView(R.id.tv_chat_bubble_text_message) TextView tvMessage;

        @Override
        public void inject(View itemView) {
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setView(ChatEvent chatEvent) {
            if(chatEvent == null) return;
            setMessage(chatEvent.getMessage());
       }

        private void setMessage(String message) {
            // The view is bound as optional, so it is null when the item layout lacks that id, and
            // the text is skipped.
            if(tvMessage == null) return;
            tvMessage.setText(message);
        }
    }

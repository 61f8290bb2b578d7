/*
 * Two-step contract for per-event-type row logic: inject binds the behaviour to a row's views,
 * then setView fills those views from one chat event.
 */
package com.ixneria.android.ui.chat.viewholders.behaviors;

import android.view.View;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public interface BaseChatViewHolderBehaviour {
    void inject(View containerView);
    void setView(ChatEvent chatEvent);
}

/*
 * Posts RESUMED and PAUSED chat status events on the default EventBus for the chat bound through
 * inject, and keeps a left flag that clear resets to unset.
 */
package com.ixneria.android.chat.behaviours;

import android.text.TextUtils;

import com.ixneria.android.chat.events.ChatStatusChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ChatStatusBehaviour extends BaseChatBehaviour {

    /**
     * Boxed so that null means no value has been set yet; clear puts it back to null.
     */
    private Boolean isChatLeft;


    private void postStatusChangedEvent(ChatStatusChangedEvent.Status status) {
        String chatId = getChatId();

        // With no bound chat, before inject or after clear, the lifecycle calls post nothing.
        if (TextUtils.isEmpty(chatId) || status == null) {
            return;
        }

        EventBus.getDefault().post(
                new ChatStatusChangedEvent(
                        chatId,
                        status
                )
        );
    }


    @Override
    public synchronized void inject(String chatId) {
        super.inject(chatId);
    }

    @Override
    public synchronized void clear() {
        super.clear();

        isChatLeft = null;
    }

    public synchronized void onResumed() {
        postStatusChangedEvent(
                ChatStatusChangedEvent.Status.RESUMED
        );
    }

    public synchronized void onPaused() {
        postStatusChangedEvent(
                ChatStatusChangedEvent.Status.PAUSED
        );
    }

    public synchronized void setChatLeft(boolean chatLeft) {
        // The null check keeps the comparison from unboxing null; an equal value returns without
        // writing.
        if (isChatLeft != null && isChatLeft == chatLeft) {
            return;
        }

        isChatLeft = chatLeft;
    }

}

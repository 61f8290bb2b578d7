/*
 * Turns text edits into COMPOSING and STOP_COMPOSING status events for the bound chat, and posts
 * outgoing text as a SendChatTextEvent. Non-empty input starts composing once and arms a
 * three-second timer, while empty input, a send, stop, clear or the timer firing ends it. The
 * isComposing flag makes each COMPOSING event followed by at most one STOP_COMPOSING.
 */
package com.ixneria.android.chat.behaviours;

import android.os.Handler;
import android.text.TextUtils;

import com.ixneria.android.chat.events.ChatStatusChangedEvent;
import com.ixneria.android.chat.events.sendchatevents.SendChatTextEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChatTextComposerBehaviour extends BaseChatBehaviour {

    private static final long COMPOSING_TIMEOUT = TimeUnit.SECONDS.toMillis(3);

    private Handler composingHandler;
    private final Runnable composingRunnable = () -> stopComposing();

    private boolean isComposing;


    private synchronized void setupComposingHandler() {
        // Any pending timeout is removed first, so at most one is scheduled at a time.
        cancelComposingHandler();

        // A no-argument Handler uses the calling thread's Looper, so the timeout runs
        // stopComposing on the thread that called onCompose.
        composingHandler = new Handler();
        composingHandler.postDelayed(composingRunnable, COMPOSING_TIMEOUT);
    }

    private synchronized void cancelComposingHandler() {
        if (composingHandler == null) {
            return;
        }

        composingHandler.removeCallbacks(composingRunnable);

        composingHandler = null;
    }

    private synchronized void postChatStatusEvent(ChatStatusChangedEvent.Status status) {
        String chatId = getChatId();

        if (TextUtils.isEmpty(chatId)) {
            return;
        }

        EventBus.getDefault().post(
                new ChatStatusChangedEvent(
                        chatId,
                        status
                )
        );
    }

    /**
     * The the user is not compose more text
     */
    private void stopComposing() {
        // The timer is cancelled before the flag check, so it is dropped even when nothing is
        // composing.
        cancelComposingHandler();

        if (!isComposing) {
            return;
        }

        isComposing = false;

        postChatStatusEvent(
                ChatStatusChangedEvent.Status.STOP_COMPOSING
        );
    }

    /**
     * The user is composing
     */
    private synchronized void startComposing() {
        if (isComposing) {
            return;
        }

        isComposing = true;

        postChatStatusEvent(
                ChatStatusChangedEvent.Status.COMPOSING
        );

        // The timer is armed only when composing begins; later edits return at the flag check
        // without resetting it, so composing ends three seconds after it started and the next edit
        // posts COMPOSING again.
        setupComposingHandler();
    }


    @Override
    public synchronized void clear() {
        // stop runs before super.clear so that STOP_COMPOSING can still be posted with the chat
        // id.
        stop();

        super.clear();
    }

    public synchronized void stop() {
        stopComposing();
    }

    /**
     * When the user compose text
     */
    public synchronized void onCompose(String text) {
        if (TextUtils.isEmpty(text)) {
            stopComposing();
        } else {
            startComposing();
        }
    }

    /**
     * When the user send the text
     */
    public synchronized void onSendTextChatEvent(
            String chatId,
            boolean isPrivate,
            String text
    ) {
        // A send always ends composing, even when the text is empty and nothing is sent.
        stopComposing();

        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Uses the chatId argument rather than the bound chat, so the text is posted even when
        // nothing is injected.
        EventBus.getDefault().post(
                new SendChatTextEvent(
                        chatId,
                        isPrivate,
                        text
                )
        );
    }

}

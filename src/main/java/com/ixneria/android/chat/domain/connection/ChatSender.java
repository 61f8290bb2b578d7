/*
 * Serializes request stanzas to JSON and writes them to a WebSocket on one background thread. It
 * builds stanzas for authentication, outgoing chat events, read confirmations and presence
 * changes. Stanzas that expect a reply are added to the sent-requests list before the write is
 * queued, so a later result or error can be matched back; presence stanzas are not added. Until
 * the session reports ready, only the auth stanza is sent, because it alone bypasses that check;
 * other sends are refused and their callback gets false. disconnect fails and clears every request
 * still in the list.
 */
package com.ixneria.android.chat.domain.connection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.koushikdutta.async.http.WebSocket;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.ChatParticipant;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.domain.models.stanzas.requests.AuthRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.ChatStatusChangedRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.ReadConfirmationBundleRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.BaseEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.GifEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.ImageEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.ReadConfirmationRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.TextEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.VoicemessageEventRequestStanza;
import com.ixneria.android.chat.session.ChatSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSender {

    private final ChatSession chatSession;
    private final Connectivity connectivity;
    private final SentRequestStanzasList sentRequestStanzas;

    /**
     * Read when each queued write runs, not when it is queued, so a write queued before
     * setWebSocketClient goes to whichever socket is set at run time.
     */
    private WebSocket webSocketClient;

    /**
     * One thread runs the writes strictly in the order they were submitted.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    private boolean canSend() {
        return webSocketClient != null
        &&
        // keeps anything from being sent before authentication; only authentication uses "forceSendStanza"
        chatSession.isReady();
    }

    public ChatSender(ChatSession chatSession, Connectivity connectivity, SentRequestStanzasList sentRequestStanzas) {
        this.chatSession = chatSession;
        this.connectivity = connectivity;
        this.sentRequestStanzas = sentRequestStanzas;
    }

    /**
     * Used for stanzas that expect a result or error reply.
     */
    private boolean sendStanza(BaseRequestStanza requestStanza) {
        return sendStanza(requestStanza, false, true);
    }

    /**
     * Used for stanzas that get no tracked reply; they are never added to the sent-requests list.
     */
    private boolean sendStanzaWithoutResult(BaseRequestStanza requestStanza) {
        return sendStanza(requestStanza, false, false);
    }

    /**
     * force skips the ready check; checkResult adds the request to the sent-requests list. The
     * return value tells whether the stanza was accepted.
     */
    private boolean sendStanza(BaseRequestStanza requestStanza, boolean force, boolean checkResult) {
        if (requestStanza == null) return false;

        boolean canSend = force || this.canSend();
        if (canSend) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

            if (checkResult) {
                // The request is listed before the write is queued, so it is already present when
                // a reply arrives.
                sentRequestStanzas.add(requestStanza);
            }

            String stanza = gson.toJson(requestStanza);

            // Event stanzas get an "etype" field added after Gson serialization. If that JSON step
            // fails, the plain Gson output is sent without it.
            if (requestStanza instanceof BaseEventRequestStanza) {
                try {
                    JSONObject jsonObject = new JSONObject(stanza);
                    BaseEventRequestStanza requestEvent = (BaseEventRequestStanza) requestStanza;
                    jsonObject.put("etype", requestEvent.getEventType().getValue());
                    stanza = jsonObject.toString();
                } catch (JSONException ignored) {
                }
            }

            // The write happens off the calling thread, in order on a single send thread. A true
            // return means the stanza was queued for sending, not that it was delivered.
            sendExecutor.execute(new SendThread(stanza));
        } else if (requestStanza.hasCallback()) {
            // A refused send reports failure through the callback right away and returns false.
            requestStanza.callCallback(false);
        }
        return canSend;
    }

    /**
     * Only its run method is used, passed as a task to the single-thread executor; it is never
     * started as a thread of its own.
     */
    private class SendThread extends Thread {
        private String stanza = null;

        public SendThread(String stanza) {
            this.stanza = stanza;
        }

        @Override
        public void run() {
            // A stanza whose socket is null at run time is dropped without any callback.
            if (stanza == null || webSocketClient == null) return;

            webSocketClient.send(stanza);
        }
    }

    /**
     * Used only by authenticate, which must send before the session is ready.
     */
    private boolean forceSendStanza(BaseRequestStanza requestStanza) {
        return sendStanza(requestStanza, true, true);
    }

    /**
     * Leaves the socket and the send executor as they are; it only fails and forgets the pending
     * requests.
     */
    public void disconnect() {
        if (sentRequestStanzas == null) return;
        for (BaseRequestStanza sentRequestStanza : sentRequestStanzas) {
            if (sentRequestStanza.hasCallback()) {
                sentRequestStanza.callCallback(false);
            }
        }
        sentRequestStanzas.clear();
    }

    public void setWebSocketClient(WebSocket webSocketClient) {
        this.webSocketClient = webSocketClient;
    }

    /**
     * Returns false without sending when the session, its credentials, connectivity or repository
     * are missing. A true return means the auth stanza was queued.
     */
    public boolean authenticate() {
        if (chatSession == null || !chatSession.hasValidCredentials() || connectivity == null || chatSession.getRepository() == null) return false;
        AuthRequestStanza authRequestStanza = new AuthRequestStanza(
                chatSession.getChatCredentials().getUserId(),
                chatSession.getChatCredentials().getAuthToken(),
                connectivity,
                chatSession.getRepository()
        );
        return forceSendStanza(authRequestStanza);
    }

    /**
     * Events not yet sent are marked PENDING, then each is sent again as a tracked request. A
     * refused send leaves the event in the repository with that status.
     */
    public void sendPendingEvents() {
        List<ChatEvent> pendingEvents = chatSession.getRepository().findNonSentEvents();
        if (pendingEvents == null || pendingEvents.size() == 0) return;

        // Non-sent events are marked as pending before they are sent again.
        chatSession.getRepository().updateChatEventsStatus(ChatEvent.ChatEventStatus.PENDING, pendingEvents.toArray(new ChatEvent[pendingEvents.size()]));

        for (ChatEvent pendingEvent : pendingEvents) {
            sendStanza(pendingEvent.toRequestStanza());
        }
    }

    /**
     * Sends one tracked bundle per chunk of unread events in each chat. For example, 250 unread
     * events give bundles of 100, 100 and 50.
     */
    public void sendReadConfirmationBundles() {
        List<Chat> chats = chatSession.getRepository().findChats();
             for (Chat curChat : chats) {
                if (curChat == null) {
                    continue;
                }
                List<ChatEvent> events = chatSession.getRepository().findNonReadEventsInChat(curChat.getId());
                if (events == null) {
                    continue;
                }

                List<String> eventIds = new ArrayList<>();

                // read confirmations are sent in bundles of at most 100 events
                int count = 0;
                for (ChatEvent chatEvent : events) {
                    eventIds.add(chatEvent.getEventId());
                    // When the chunk reaches 100 it is sent at once, then the id list and counter
                    // restart for the next chunk.
                    if (++count >= 100) {
                        sendReadConfirmationBundleRequestStanza(curChat.getId(), eventIds);
                        eventIds.clear();
                        count = 0;
                    }
                }
                // Sends the remainder that did not fill a full chunk.
                if (eventIds.size() > 0) {
                    sendReadConfirmationBundleRequestStanza(curChat.getId(), eventIds);
                }
            }
    }

    private void sendReadConfirmationBundleRequestStanza(String chatId, List<String> eventIds) {
        ReadConfirmationBundleRequestStanza readConfirmationStanza = new ReadConfirmationBundleRequestStanza(chatId, eventIds);
        sendStanza(readConfirmationStanza);
    }

    /**
     * Sends a tracked confirmation for one event; an empty chat id or event id sends nothing.
     */
    public void sendReadConfirmation(String chatId, String eventId) {
        if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(eventId)) return;

        ReadConfirmationRequestStanza readConfirmationStanza = new ReadConfirmationRequestStanza(chatId, eventId);
        sendStanza(readConfirmationStanza);
    }

    /**
     * Presence stanzas are sent untracked, so no result or error can be matched to them.
     */
    public void sendOffline() {
        ChatStatusChangedRequestStanza chatStatusChangedStanza = new ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus.OFFLINE);
        sendStanzaWithoutResult(chatStatusChangedStanza);
    }

    public void sendOnline() {
        ChatStatusChangedRequestStanza chatStatusChangedStanza = new ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus.ONLINE);
        sendStanzaWithoutResult(chatStatusChangedStanza);
    }

    /**
     * Composing and idle are scoped to one chat, so an empty chat id sends nothing.
     */
    public void sendComposing(String chatId) {
        if (TextUtils.isEmpty(chatId)) return;
        ChatStatusChangedRequestStanza chatStatusChangedStanza = new ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus.COMPOSING, chatId);
        sendStanzaWithoutResult(chatStatusChangedStanza);
    }

    public void sendIdle(String chatId) {
        if (TextUtils.isEmpty(chatId)) return;
        ChatStatusChangedRequestStanza chatStatusChangedStanza = new ChatStatusChangedRequestStanza(ChatParticipant.ChatParticipantStatus.IDLE, chatId);
        sendStanzaWithoutResult(chatStatusChangedStanza);
    }

    /**
     * Bypasses the ready check and the send executor; the ping goes out on the caller's thread.
     */
    public void sendPing() {
        if (webSocketClient == null) return;
        webSocketClient.ping("");
    }

    /**
     * The event is stored locally as pending, with its id, its visible time in seconds (12345678
     * ms becomes 12345) and the current user as participant. This happens before the send is
     * attempted, so it appears locally even when the send is refused.
     */
    private void sendChatEvent(BaseEventRequestStanza chatEventRequestStanza) {
        ChatEvent event = ChatEvent.fromRequestStanza(chatEventRequestStanza);
        event.setId();
        event.setVisibleTime(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        event.setPending();
        event.setParticipantId(chatSession.getChatCredentials().getUserId());

        chatSession.getRepository().storeChatEvent(event);

        sendStanza(chatEventRequestStanza);
    }

    public void sendTextEvent(String chatId, String text, boolean silent) {
        if (TextUtils.isEmpty(chatId)) return;
        if (TextUtils.isEmpty(text)) return;
        TextEventRequestStanza textEventRequestStanza = new TextEventRequestStanza(chatId, text, silent);
        sendChatEvent(textEventRequestStanza);
    }

    /**
     * Requires a chat id and a url; width and height are passed through without checks.
     */
    public void sendGifEvent(String chatId, String url, int width, int height, boolean silent) {
        if (TextUtils.isEmpty(chatId)) return;
        if (TextUtils.isEmpty(url)) return;
        GifEventRequestStanza gifEventRequestStanza = new GifEventRequestStanza(chatId, url, width, height, silent);
        sendChatEvent(gifEventRequestStanza);
    }

    /**
     * Requires a chat id and text; the url and sizes are passed through without checks.
     */
    public void sendImageEvent(String chatId, String text, String url, long length, int width, int height, boolean silent) {
        if (TextUtils.isEmpty(chatId)) return;
        if (TextUtils.isEmpty(text)) return;
        ImageEventRequestStanza imageEventRequestStanza = new ImageEventRequestStanza(chatId, text, url, length, width, height, silent);
        sendChatEvent(imageEventRequestStanza);
    }

    public void sendVoicemessageEvent(String chatId, String text, boolean silent, long transcode_time, int duration) {
        if (TextUtils.isEmpty(chatId)) return;
        if (TextUtils.isEmpty(text)) return;
        VoicemessageEventRequestStanza voicemessageRequestStanza = new VoicemessageEventRequestStanza(chatId, text, silent, transcode_time, duration);
        sendChatEvent(voicemessageRequestStanza);
    }
}

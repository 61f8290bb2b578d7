/*
 * Parses JSON stanzas from the chat connection one at a time through a FIFO queue and dispatches
 * each by its "type" field. Depending on the type, a handler updates the chat repository, posts an
 * alert through the error communicator, or notifies the connection receiver handler. Result and
 * error stanzas are matched to the request that caused them by popping it from the sent-requests
 * list by nonce; the request's class picks the handler, and its callback gets true on a result and
 * false on an error. Unknown types are posted on the default EventBus as real-time message events.
 * setChatConnectionReceiverHandler should run before event, event_list or error stanzas arrive,
 * because those paths call the handler without a null check.
 */
package com.ixneria.android.chat.domain.connection;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixneria.android.chat.domain.models.chats.Chat;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.domain.models.stanzas.StanzasFifoQueue;
import com.ixneria.android.chat.domain.models.stanzas.received.ChatStatusChangedStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.ChatsListStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.ErrorStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.EventsListStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.SystemMessageStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.results.AuthResultStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.results.EventResultStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.results.ReadConfirmationBundleResultStanza;
import com.ixneria.android.chat.domain.models.stanzas.received.results.ReadConfirmationResultInfo;
import com.ixneria.android.chat.domain.models.stanzas.received.results.ReadConfirmationResultStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.AuthRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.BaseRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.ReadConfirmationBundleRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.BaseEventRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.events.ReadConfirmationRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.updatechat.BaseUpdateChatRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.updatechat.CreateChatRequestStanza;
import com.ixneria.android.chat.domain.models.stanzas.requests.updatechat.LeaveChatRequestStanza;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.session.ChatErrorCommunicator;
import com.ixneria.android.core.common.events.RealTimeMessageEvent;
import com.ixneria.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatReceiver {

    /**
     * Null until setChatConnectionReceiverHandler is called. Only handleAuthResult checks it for
     * null before use.
     */
    private ChatConnectionReceiverHandler chatConnectionReceiverHandler;

    private final ChatRepository chatRepository;
    /**
     * Holds requests still waiting for a reply. Result and error stanzas remove their matching
     * request from it by nonce, so each request is matched at most once.
     */
    private final SentRequestStanzasList sentRequestStanzas;
    private final ChatErrorCommunicator chatErrorCommunicator;
    /**
     * Each queued message is handed to handleStanza, and release() is then called on this queue,
     * also when handling returns early or throws.
     */
    private final StanzasFifoQueue stanzasFifoQueue = new StanzasFifoQueue(message -> handleStanzaAndRelease(message));

    public ChatReceiver(ChatRepository chatRepository, SentRequestStanzasList sentRequestStanzas, ChatErrorCommunicator chatErrorCommunicator) {
        this.chatRepository = chatRepository;
        this.sentRequestStanzas = sentRequestStanzas;
        this.chatErrorCommunicator = chatErrorCommunicator;
    }

    /**
     * Runs on the queue's consumer, one message at a time. Empty, unparseable or untyped messages
     * are dropped with no callback and no error reported.
     */
    private void handleStanza(String message) {
        if (TextUtils.isEmpty(message)) return;

        // A JSONException leaves json null, so malformed text ends at the next check instead of
        // propagating.
        JSONObject json = null;
        try {
            json = new JSONObject(message);
        } catch (JSONException ignored) {
        }

        if (json == null) return;

        String type = StringUtils.getStringFromJSON(json, "type");
        if (type == null) return;

        // The session pointer is stored for every stanza that carries it, whatever its type,
        // before any dispatch.
        Integer sessionPtr = StringUtils.getIntegerFromJSON(json, "session_ptr");
        if (sessionPtr != null)
            chatRepository.setChatSessionPtr(sessionPtr);

        // Only fields annotated with @Expose are read from the JSON into the stanza models.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        switch (type) {
            case "result":
                // If no sent request matches the nonce, requestStanza is null, none of the
                // instanceof branches match, and the result is ignored.
                BaseRequestStanza requestStanza = sentRequestStanzas.popByNonce(json);
                // The instanceof checks run in order and only the first match handles the result,
                // so a request class that extends several checked types goes to the earliest
                // branch.
                if (requestStanza instanceof AuthRequestStanza)
                    handleAuthResult(gson.fromJson(message, AuthResultStanza.class));
                else if (requestStanza instanceof ReadConfirmationBundleRequestStanza) {
                    ReadConfirmationBundleRequestStanza readConfirmationBundleRequestStanza = (ReadConfirmationBundleRequestStanza) requestStanza;
                    ReadConfirmationBundleResultStanza readConfirmationBundleResultStanza = gson.fromJson(message, ReadConfirmationBundleResultStanza.class);
                    // For a bundle, the server's info objects supply the creation times and the
                    // request supplies the related event ids to update.
                    handleReadConfirmationResult(readConfirmationBundleRequestStanza.getChatId(),
                            readConfirmationBundleResultStanza.getReadConfirmationInfoObjects(),
                            readConfirmationBundleRequestStanza.getRelatedEventIds());
                }
                else if (requestStanza instanceof ReadConfirmationRequestStanza) {
                    ReadConfirmationRequestStanza readConfirmationRequestStanza = (ReadConfirmationRequestStanza) requestStanza;
                    ReadConfirmationResultStanza readConfirmationResultStanza = gson.fromJson(message, ReadConfirmationResultStanza.class);
                    // A single confirmation is wrapped into a one-element list so it goes through
                    // the same read-time update as a bundle.
                    ReadConfirmationResultInfo readConfirmationResultInfo = new ReadConfirmationResultInfo(readConfirmationResultStanza.getCreatedAt(), readConfirmationResultStanza.getEventId(), readConfirmationRequestStanza.getRelatedEventId());
                    List<ReadConfirmationResultInfo> readConfirmationResultInfos = new ArrayList<>();
                    readConfirmationResultInfos.add(readConfirmationResultInfo);
                    handleReadConfirmationResult(readConfirmationRequestStanza.getChatId(),
                            readConfirmationResultInfos,
                            readConfirmationRequestStanza.getRelatedEventId());
                }
                else if (requestStanza instanceof BaseUpdateChatRequestStanza)
                    handleChat(gson.fromJson(message, Chat.class), requestStanza);
                else if (requestStanza instanceof CreateChatRequestStanza)
                    handleChat(gson.fromJson(message, Chat.class), null);
                else if (requestStanza instanceof BaseEventRequestStanza) {
                    handleEventResult(gson.fromJson(message, EventResultStanza.class));
                }
                // The success callback runs after the type-specific handler, and it also runs when
                // no branch matched the request's class.
                if (requestStanza != null && requestStanza.hasCallback()) {
                    requestStanza.callCallback(true);
                }
                break;
            case "chat":
                // An unsolicited chat stanza has no request attached, so it is always stored and
                // never deleted.
                handleChat(gson.fromJson(message, Chat.class), null);
                break;
            case "event":
                // The event is stored before the local push notification is sent, and the
                // notification is sent even when chatEvent is null.
                ChatEvent chatEvent = gson.fromJson(message, ChatEvent.class);
                handleChatEvent(chatEvent);
                chatConnectionReceiverHandler.sendLocalPushNotification(chatEvent);
                break;
            case "event_list":
                handleEventsList(gson.fromJson(message, EventsListStanza.class));
                break;
            case "chat_list":
                // Builds a separate Gson with the same @Expose-only settings as the shared
                // instance.
                handleChatsList((new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(message, ChatsListStanza.class)));
                break;
            case "status":
                handleChatStatusChanged(gson.fromJson(message, ChatStatusChangedStanza.class));
                break;
            case "sysmsg":
                handleSystemMessage(gson.fromJson(message, SystemMessageStanza.class));
                break;
            case "error":
                // Unlike the result case, the pop here uses only the "nonce" string field. A
                // missing or unknown nonce leaves failedStanza null.
                BaseRequestStanza failedStanza = sentRequestStanzas.popByNonce(StringUtils.getStringFromJSON(json, "nonce"));
                ErrorStanza errorStanza = gson.fromJson(message, ErrorStanza.class);
                // The failed request may be null; handleError then treats the error as not handled
                // by a request.
                errorStanza.setRequestStanza(failedStanza);
                handleError(errorStanza);
                break;
            default:
                // Any type not listed above is forwarded as the raw message text, without parsing
                // into a model.
                EventBus.getDefault().post(new RealTimeMessageEvent(message));
                break;
        }
    }

    private void handleStanzaAndRelease(String message) {
        try {
            handleStanza(message);
        } finally {
            stanzasFifoQueue.release();
        }
    }

    public void setChatConnectionReceiverHandler(ChatConnectionReceiverHandler chatConnectionReceiverHandler) {
        this.chatConnectionReceiverHandler = chatConnectionReceiverHandler;
    }

    /**
     * Only closes the incoming queue. Sent-request callbacks are not touched here.
     */
    public void disconnect() {
        stanzasFifoQueue.close();
    }

    /**
     * Empty messages are rejected before queuing, so they never hold a slot in the queue.
     */
    public void onStanzaReceived(final String message) {
        if (TextUtils.isEmpty(message)) return;

        stanzasFifoQueue.add(message);
    }

    private void handleAuthResult(final AuthResultStanza authResultStanza) {
        // Defaults of -1 for the ping interval and no resync are used when no auth result was
        // parsed.
        int t = -1;
        boolean resync = false;
        if (authResultStanza != null) {
            t = authResultStanza.getTimeBetweenPings();
            resync = authResultStanza.mustResync();
        }
        String sessionId = authResultStanza.getSessionId();
        // A reconnect means the server returned the same non-empty session id as the stored one.
        // For example, a stored "abc" and a returned "abc" give true and keep the id; any other
        // value, null included, replaces the stored id.
        boolean reconnected = sessionId != null
                && !TextUtils.isEmpty(sessionId)
                && sessionId.equals(chatRepository.getChatSessionId());
        if (!reconnected) {
            chatRepository.setChatSessionId(sessionId);
        }
        if (chatConnectionReceiverHandler == null) return;
        chatConnectionReceiverHandler.handleAuthentication(t, resync, reconnected);
    }

    private void handleChatsList(final ChatsListStanza chatsListStanza) {
        if (chatsListStanza == null) return;
        chatRepository.storeChats(chatsListStanza.getChats());
    }

    private void handleChat(final Chat chat, final BaseRequestStanza requestStanza) {
        if (chat == null) return;
        // The result of a leave request deletes the chat locally; results of other update requests
        // store the returned chat.
        if (requestStanza instanceof LeaveChatRequestStanza) {
            chatRepository.deleteChat(chat);
        } else {
            chatRepository.storeChat(chat);
        }
    }

    private void handleChatEvent(final ChatEvent chatEvent) {
        if (chatEvent == null) return;
        chatRepository.updateEvents(Arrays.asList(chatEvent));

        // Only events that are neither related events nor sent by this user reach the handler as
        // newly received.
        if (!chatEvent.isRelatedEvent() && !chatEvent.isMine()) {
            // not read confirmation related event
            chatConnectionReceiverHandler.handleReceivedEvent(chatEvent.getChatId(), chatEvent.getEventId());
        }
    }

    private void handleEventsList(final EventsListStanza eventsListStanza) {
        if (eventsListStanza == null) return;

        chatRepository.updateEvents(eventsListStanza.getEvents());

        // The handler is told only after the stanza marked last has been stored, so paged event
        // lists signal completion once.
        if (eventsListStanza.isLast()) {
            chatConnectionReceiverHandler.handleLastEventFromStanza();
        }
    }

    private void handleEventResult(final EventResultStanza eventStanza) {
        if (eventStanza == null) return;
        // The locally stored event is found by the nonce it was sent with, then gets the server's
        // event id, creation time and url, and becomes SENT.
        chatRepository.updateChatEventByNonce(
                eventStanza.getNonce(),
                eventStanza.getEventId(),
                ChatEvent.ChatEventStatus.SENT,
                eventStanza.getCreatedAt(),
                eventStanza.getUrl()
        );
    }

    private void handleReadConfirmationResult(String chatId, List<ReadConfirmationResultInfo> readConfirmationResultInfo, String... readConfirmationRelatedEventIds) {
        if (TextUtils.isEmpty(chatId) || readConfirmationResultInfo == null || readConfirmationRelatedEventIds == null) {
            return;
        }

        // Maps related event id to creation time; a duplicated related id keeps the last value.
        // For example, infos (e1, 100) and (e2, 200) give {e1=100, e2=200}.
        HashMap<String, Long> createdAtAndRelatedEventIds = new HashMap<>();
        for (ReadConfirmationResultInfo info : readConfirmationResultInfo) {
            createdAtAndRelatedEventIds.put(info.getRelatedEventId(), info.getCreatedAt());
        }

        chatRepository.updateChatEventsReadAtTimes(createdAtAndRelatedEventIds, readConfirmationRelatedEventIds);
    }

    private void handleSystemMessage(final SystemMessageStanza systemMessageStanza) {
        if (systemMessageStanza == null) return;

        chatErrorCommunicator.postSystemMessageAlert(systemMessageStanza.getMessage());
    }

    private void handleError(final ErrorStanza errorStanza) {
        if (errorStanza == null) return;

        // Matches the exact description text. The alert is posted and handling continues to the
        // request checks.
        if ("Invalid timestamp".equals(errorStanza.getDescription())) {
            chatErrorCommunicator.postInvalidTimestampAlert();
        }

        // A handled request error stops here, so no reconnect is requested for it.
        if (handleRequestStanzaError(errorStanza.getCode(), errorStanza.getRequestStanza())) {
            return;
        }

        // A positive reconnect_in is converted from seconds, so 5 becomes 5000. Zero or negative
        // values pass 0.
        int reconnectIn = 0;
        if (errorStanza.getReconnectIn() > 0) {
            reconnectIn = errorStanza.getReconnectIn() * 1000; // seconds to millisec
        }
        chatConnectionReceiverHandler.handleError(reconnectIn);
    }

    /**
     * Returns true when the error is fully dealt with: 403 or 404 for read confirmations, or any
     * code for an event request. A 409 posts its alert but does not mark the error handled. For
     * example, 500 on a bundle returns false, and handleError then asks the handler to reconnect.
     */
    private boolean handleRequestStanzaError(int code, BaseRequestStanza requestStanza) {
        boolean handled = true;

        if (code == 409) {
            chatErrorCommunicator.postUserConnectedFromOtherLocation();
        }

        if (requestStanza instanceof ReadConfirmationBundleRequestStanza) {
            if (code == 403 || code == 404) {
                // The user hasn't read a/some of the events yet
                // The events don't exist anymore
                chatRepository.updateChatEventsReadAtTimes(((ReadConfirmationBundleRequestStanza) requestStanza).getRelatedEventIds());
            } else {
                handled = false;
            }
        } else if(requestStanza instanceof ReadConfirmationRequestStanza) {
            if (code == 403 || code == 404) {
                // The user hasn't read the event yet
                // The event doesn't exist anymore
                chatRepository.updateChatEventsReadAtTimes(((ReadConfirmationRequestStanza) requestStanza).getRelatedEventId());
            } else {
                handled = false;
            }
        } else if(requestStanza instanceof BaseEventRequestStanza) {
            // couldn't send the event
            chatRepository.updateChatEventStatusToErrorByNonce(requestStanza.getNonce());
        } else {
            handled = false;
        }

        // The failure callback runs whether or not the error was handled.
        if (requestStanza != null && requestStanza.hasCallback()) {
            requestStanza.callCallback(false);
        }

        return handled;
    }

    private void handleChatStatusChanged(final ChatStatusChangedStanza statusChangedStanza) {
        if (statusChangedStanza == null) return;
        // The status fields are passed through unchanged; no null checks are made on the
        // individual values.
        chatRepository.updateParticipantStatus(
                statusChangedStanza.getChatId(),
                statusChangedStanza.getParticipantId(),
                statusChangedStanza.getStatus(),
                statusChangedStanza.getLastActivityTime());
    }
}

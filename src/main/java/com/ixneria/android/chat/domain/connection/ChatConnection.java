/*
 * Owns the chat WebSocket and drives it from app, connectivity and chat-UI events that arrive on
 * the default EventBus. connect opens the socket and hooks its callbacks; it hands the socket to
 * ChatSender, which authenticates, and passes incoming strings to ChatReceiver, which calls back
 * through ChatConnectionReceiverHandler. The chatSession state (idle, connecting, connected,
 * authenticated, ready) gates every transition. connectAttempt makes late socket results stale,
 * and isWsReconnectedAfterClosing decides whether a closed socket schedules a reconnection. Ping
 * timeouts and server errors close the socket with reconnection allowed; an explicit disconnect or
 * losing the network closes it with reconnection disabled.
 */
package com.ixneria.android.chat.domain.connection;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.WebSocket;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.handlers.PingHandler;
import com.ixneria.android.chat.domain.handlers.ReconnectionHandler;
import com.ixneria.android.chat.domain.models.ChatErrorAlert;
import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;
import com.ixneria.android.chat.events.AppStatusChangedEvent;
import com.ixneria.android.chat.events.ChatStatusChangedEvent;
import com.ixneria.android.chat.events.ConnectivityChangedEvent;
import com.ixneria.android.chat.events.NewLocalPushNotificationEvent;
import com.ixneria.android.chat.events.sendchatevents.BaseSendChatEvent;
import com.ixneria.android.chat.events.sendchatevents.SendChatTextEvent;
import com.ixneria.android.chat.events.sendchatevents.SendGifEvent;
import com.ixneria.android.chat.events.sendchatevents.SendImageEvent;
import com.ixneria.android.chat.events.sendchatevents.SendVideoEvent;
import com.ixneria.android.chat.events.sendchatevents.SendVoicemessageEvent;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.core.common.events.AppBackgroundedEvent;
import com.ixneria.android.core.common.events.AppForegroundedEvent;
import com.ixneria.android.core.common.utils.Logger;
import com.ixneria.android.core.interactors.common.managers.eventtracking.EventTracker;
import com.ixneria.android.core.interactors.common.managers.eventtracking.entities.Event;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatConnection implements ChatConnectionReceiverHandler {
    private final ConnectivityReceiver connectivityReceiver;
    private final ChatReceiver chatReceiver;
    private final ChatSender chatSender;
    private ChatSession chatSession;
    private Connectivity connectivity;
    private WebSocket webSocketClient;
    /**
     * Starts true, so the first AppForegroundedEvent calls connect.
     */
    private boolean backgrounded = true;
    private boolean connectedFromMultipleDevices;

    /**
     * Read by wsClosedCallback. connect sets it to true, and disconnect(boolean) sets it to the
     * value passed in.
     */
    private boolean isWsReconnectedAfterClosing = true;

    /**
     * Counts connect attempts; connect and disconnect(boolean) both raise it. Example: connect
     * makes it 1, then a disconnect before the result arrives makes it 2, so the callback that
     * captured 1 closes its socket and returns.
     */
    private int connectAttempt;

    /**
     * Run by reconnectionHandler. It bumps the reconnection count before calling connect, and
     * connect in turn cancels the handler's timers.
     */
    private final Runnable reconnectionRunnable = new Runnable() {
        @Override
        public void run() {
            reconnectionHandler.increaseNumReconnections();
            connect();
        }
    };

    /**
     * Run by pingHandler when its timer fires; it closes the socket with reconnection allowed.
     */
    private final Runnable pingRunnable = () -> disconnectAndReconnect();

    private final ReconnectionHandler reconnectionHandler = new ReconnectionHandler(reconnectionRunnable);

    private final PingHandler pingHandler = new PingHandler(pingRunnable);

    /**
     * Installed as both the closed and end callback of each socket. It always marks the session
     * idle, but it only schedules a reconnection when the flag allows it and the device is online.
     * After disconnect() or onBackground, which clear the flag, a closed socket stays closed.
     */
    private CompletedCallback wsClosedCallback = e -> {
        if (chatSession != null) {
            chatSession.setIdle();
        }

        if (isWsReconnectedAfterClosing && connectivity != null && connectivity.isConnected()) {
            reconnectionHandler.setup();
        }
    };

    /**
     * The receiver handler is set before the event subscriptions start, so incoming stanzas can
     * always reach this object.
     */
    public ChatConnection(Connectivity connectivity,
                          ConnectivityReceiver connectivityReceiver,
                          ChatSession chatSession,
                          ChatReceiver chatReceiver,
                          ChatSender chatSender) {
        this.connectivity = connectivity;
        this.connectivityReceiver = connectivityReceiver;
        this.chatSession = chatSession;
        this.chatReceiver = chatReceiver;
        this.chatReceiver.setChatConnectionReceiverHandler(this);
        this.chatSender = chatSender;

        subscribeEventBus();
        registerConnectivityChangeReceiver();
    }

    private void subscribeEventBus() {
        // EventBus rejects registering the same subscriber twice, so a repeat call is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }

        EventBus.getDefault().register(this);
    }

    private void registerConnectivityChangeReceiver() {
        // Without an app context no receiver is registered, and nothing is reported.
        if (chatSession.getAppContext() == null) {
            return;
        }

        Log.i(Connectivity.TAG, "Registering connectivity change receiver");
        chatSession.getAppContext().registerReceiver(
                connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );
    }

    private void unregisterConnectivityChangeReceiver() {
        if (chatSession.getAppContext() == null) {
            return;
        }

        Log.i(Connectivity.TAG, "Unregistering connectivity change receiver");
        try {
            chatSession.getAppContext().unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            Log.i(Connectivity.TAG, "Exception when unregistering connectivity change receiver");
        }
    }

    /* PUBLIC METHODS */

    /**
     * In order to connect to Chat, the following requirements must be met:
     * <p>
     * - There must be a logged user (and hence, chat credentials);
     * - The app must be in the foreground;
     * - The user must not be logged in elsewhere with the same user.
     *
     * @return true or false indicating if the chat connection can start
     */
    private boolean canConnect() {
        // chatSession is checked first because the later checks dereference it.
        return chatSession != null
                && chatSession.isAppInForeground()
                && chatSession.hasValidCredentials()
                && !connectedFromMultipleDevices;
    }

    public synchronized void connect() {
        // Requiring idle makes a call during connecting, connected or ready a no-op.
        if (!canConnect() || !chatSession.isIdle()) {
            return;
        }

        if (connectedFromMultipleDevices) {
            return;
        }

        // Marking connecting before the asynchronous open makes onConnectivityChanged and
        // onAppStatusChanged leave this attempt alone.
        chatSession.setConnecting();

        // As soon as we initiate the connection, we cancel timers associated with
        // auto reconnections, since the code at this point may be called by a reconnection
        // timer.
        reconnectionHandler.cancel();

        // Re-enables reconnection on close after an earlier disconnect(false) or disconnect().
        isWsReconnectedAfterClosing = true;

        // The attempt number is captured so that the callback can tell whether a disconnect or a
        // newer connect happened since.
        final int attempt = ++connectAttempt;

        AsyncHttpClient.getDefaultInstance().websocket(
                chatSession.getChatCredentials().getWsUrl(),
                "",
                (e, webSocketClient) -> {
                    // Runs later on the client's thread and takes this object's lock itself.
                    synchronized (this) {
                        // A result for an attempt that was closed or superseded is dropped.
                        if (attempt != connectAttempt) {
                            if (webSocketClient != null) {
                                webSocketClient.close();
                            }
                            return;
                        }

                        // On success the callbacks are wired up before authentication. A server
                        // ping arms pingHandler and a pong cancels it, so a timer that runs out
                        // leads to pingRunnable.
                        if (e == null && webSocketClient != null) {
                            this.webSocketClient = webSocketClient;
                            this.webSocketClient.setPingCallback(s -> pingHandler.setup());
                            this.webSocketClient.setPongCallback(s -> pingHandler.cancel());
                            this.webSocketClient.setClosedCallback(wsClosedCallback);
                            this.webSocketClient.setEndCallback(wsClosedCallback);
                            this.webSocketClient.setStringCallback(s -> chatReceiver.onStanzaReceived(s));

                            chatSession.setConnected();

                            // The sender needs the socket before authenticate. If authentication
                            // fails, the public disconnect cancels reconnection and clears the
                            // flag, so there is no retry.
                            chatSender.setWebSocketClient(this.webSocketClient);
                            boolean authenticated = chatSender.authenticate();
                            if (!authenticated) {
                                disconnect();
                            }
                        } else {
                            // On failure the session returns to idle. A retry is scheduled only
                            // while the device is online; otherwise the next connected
                            // ConnectivityChangedEvent starts one.
                            chatSession.setIdle();

                            // When the initial connection fails
                            if (connectivity != null && connectivity.isConnected()) {
                                reconnectionHandler.setup();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Explicit shutdown: it cancels any scheduled reconnection and closes with reconnection
     * disabled.
     */
    public synchronized void disconnect() {
        Logger.log("Disconnect chat socket");
        reconnectionHandler.cancel();
        disconnect(false);
    }

    /**
     * Used by ping timeouts and by handleError; any reconnection is left to wsClosedCallback.
     */
    private synchronized void disconnectAndReconnect() {
        disconnect(true);
    }

    /**
     * Closes the socket and stops the sender, the receiver and the ping timer.
     *
     * @param isWsReconnectedAfterClosing whether {@link ChatConnection#wsClosedCallback} may schedule
     *                                    a reconnection once the socket is closed
     */
    private synchronized void disconnect(boolean isWsReconnectedAfterClosing) {
        this.isWsReconnectedAfterClosing = isWsReconnectedAfterClosing;

        // Any connect attempt still pending is now stale.
        connectAttempt++;

        // The sender and receiver are stopped before the socket closes, and the field is nulled so
        // that a later disconnect does not close the same socket again.
        chatSender.disconnect();
        chatReceiver.disconnect();
        pingHandler.cancel();

        if (webSocketClient != null) {
            webSocketClient.close();
            this.webSocketClient = null;
        }

        // Returning to idle lets connect run again.
        chatSession.setIdle();
    }

    /**
     * Marks the session ready, then flushes pending events and read-confirmation bundles. If the
     * app is not in the foreground, it also reports offline even though the socket stays up.
     */
    private void handleSessionReady() {
        chatSession.setReady();
        chatSender.sendPendingEvents();
        chatSender.sendReadConfirmationBundles();

        if (!chatSession.isAppInForeground()) {
            chatSender.sendOffline();
        }
    }

    /* CHAT RECEIVER HANDLER */

    @Override
    public void handleAuthentication(int pingInterval,
                                     boolean clearSession,
                                     boolean sessionReady) {
        chatSession.setAuthenticated();

        // pingInterval is in seconds. Example: 60 becomes (60 + 30) * 1000 = 90000 ms. A value of
        // zero or less keeps the interval pingHandler already has.
        if (pingInterval > 0) {
            // Give a 30 second leeway for the PING message to arrive.
            pingHandler.setPingInterval(TimeUnit.SECONDS.toMillis(pingInterval + 30));
        }

        // After successful authentication, the reconnection counter starts over
        reconnectionHandler.resetNumReconnections();

        // The stored chats and events are cleared before handleSessionReady flushes pending events;
        // the credentials stay, since this connection goes on.
        if (clearSession) {
            chatSession.getRepository().clear();
        }

        // Otherwise readiness comes later through handleLastEventFromStanza.
        if (sessionReady) {
            handleSessionReady();
        }
    }

    @Override
    public void handleLastEventFromStanza() {
        // The isReady guard means pending events are flushed once, even if authentication already
        // made the session ready.
        if (!chatSession.isReady()) {
            handleSessionReady();
        }
    }

    @Override
    public void handleReceivedEvent(String chatId, String messageId) {
        // Sends a read confirmation for each received event.
        chatSender.sendReadConfirmation(chatId, messageId);
    }

    /* ERROR HANDLING */

    @Override
    public void handleError(int forcedReconnectionInterval) {
        // A positive interval is handed to reconnectionHandler before the socket closes, so it
        // applies to the reconnection that follows.
        if (forcedReconnectionInterval > 0) {
            reconnectionHandler.setForcedReconnectionInterval(forcedReconnectionInterval);
        }

        disconnectAndReconnect();
    }

    @Override
    public void sendLocalPushNotification(ChatEvent event) {
        // A push is posted only when the event exists, has push notifications enabled, and has a
        // non-empty chat id that differs from the chat currently open. Example: with chat "a"
        // open, an event for "a" posts nothing.
        if (event == null || !event.hasPushNotificationsEnabled()) {
            Logger.log("Not sending push because chatEvent is null: " + (event == null));
            if (event != null) {
                Logger.log("Not sending push because chatEvent is has notifications enabled: " + !event.hasPushNotificationsEnabled());
            }

            return;
        }

        String chatId = event.getChatId();
        if (TextUtils.isEmpty(chatId) || chatId.equals(chatSession.getCurrentOpenedChatId())) {
            Logger.log("Not sending push because chat is empty: " + TextUtils.isEmpty(chatId));
            Logger.log("Not sending push because chat is open: " + (chatId != null && chatId.equals(chatSession.getCurrentOpenedChatId())));
            return;
        }

        Logger.log("Sending Local Push");
        EventBus.getDefault().post(new NewLocalPushNotificationEvent(event));
    }

    /* EVENT BUS EVENTS */

    /**
     * Event bus submitted when the app moves between foreground and background
     *
     * @param event {@link AppStatusChangedEvent} event
     */
    @Subscribe
    public void onAppStatusChanged(AppStatusChangedEvent event) {
        // Backgrounding always sends offline. On foreground a ready session sends online, an idle
        // one connects, and a session in any other state is left alone.
        if (event.isBackground()) {
            chatSender.sendOffline();
        } else if (event.isForeground()) {
            if (chatSession.isReady()) {
                chatSender.sendOnline();
            } else if (chatSession.isIdle()) {
                connect();
            }
        }
    }

    /**
     * Event bus submitted when the connectivity changes; when we have internet access
     * or not; see {@link Connectivity#networkChanged}.
     *
     * @param event {@link ConnectivityChangedEvent} event
     */
    @Subscribe
    public void onConnectivityChanged(ConnectivityChangedEvent event) {
        // When the network is up and its type changed while nothing is connecting, an idle session
        // connects. Otherwise a ping is sent with the ping timer armed, so a dead socket gets
        // replaced through pingRunnable. Losing the network calls disconnect, which disables
        // reconnection; the next connected event counts as a change because Connectivity reset its
        // stored type to -1.
        if (event.isConnected()) {
            if (event.hasActiveNetworkChanged() && !chatSession.isConnecting()) {
                if (chatSession.isIdle()) {
                    connect();
                } else {
                    pingHandler.setup();
                    chatSender.sendPing();
                }
            }
        } else {
            disconnect();
        }
    }

    /**
     * Event bus submitted when the status of a chat changes in the ui
     *
     * @param event {@link ChatStatusChangedEvent} event
     */
    @Subscribe
    public void onChatStatusChangedEvent(ChatStatusChangedEvent event) {
        String chatId = event.getChatId();

        // RESUMED and PAUSED track the open chat that sendLocalPushNotification checks against.
        switch (event.getStatus()) {
            case RESUMED:
                chatSession.openChat(chatId);
                break;
            case PAUSED:
                chatSession.closeChat(chatId);
                break;
            case COMPOSING:
                chatSender.sendComposing(chatId);
                break;
            case STOP_COMPOSING:
                chatSender.sendIdle(chatId);
                break;
        }
    }

    /**
     * Event bus submitted when a new message wants to be sent
     *
     * @param event {@link BaseSendChatEvent} event
     */
    @Subscribe
    public void onSendChatObjectEvent(BaseSendChatEvent event) {
        // For a video or any other subtype the map stays empty and nothing is sent, yet
        // send_message is still tracked.
        Map<String, String> map = new HashMap<>();
        String chatId = event.getChatId();
        boolean isPrivate = event.isPrivate();

        if (event instanceof SendChatTextEvent) {
            map.put("type", "text");
            SendChatTextEvent textEvent = ((SendChatTextEvent) event);
            chatSender.sendTextEvent(chatId, textEvent.getMessage(), isPrivate);
        } else if (event instanceof SendGifEvent) {
            map.put("type", "gif");
            SendGifEvent gifEvent = (SendGifEvent) event;
            chatSender.sendGifEvent(chatId, gifEvent.getGifId(), gifEvent.getGifWidth(),
                    gifEvent.getGifHeight(), isPrivate);
        } else if (event instanceof SendImageEvent) {
            map.put("type", "image");
            SendImageEvent imageEvent = (SendImageEvent) event;
            chatSender.sendImageEvent(chatId, imageEvent.getUploadId(), imageEvent.getThumbnail(),
                    imageEvent.getSize(), imageEvent.getWidth(), imageEvent.getHeight(), isPrivate);
        } else if (event instanceof SendVideoEvent) {
            // Video messages are not sent
        } else if (event instanceof SendVoicemessageEvent) {
            map.put("type", "voice");
            SendVoicemessageEvent voicemessageEvent = (SendVoicemessageEvent) event;
            chatSender.sendVoicemessageEvent(chatId, voicemessageEvent.getVoicemessageModel().getUploadId(),
                    isPrivate, voicemessageEvent.getVoicemessageModel().getSize(),
                    voicemessageEvent.getVoicemessageModel().getLength());
        }

        EventTracker.INSTANCE.sendEvent(new Event("send_message", map));
    }

    /**
     * While this flag is set, {@link ChatConnection#connect()} does not open a connection.
     */
    public void setConnectedFromMultipleDevices(boolean connectedFromMultipleDevices) {
        // Setting the flag back to false does not reconnect by itself.
        this.connectedFromMultipleDevices = connectedFromMultipleDevices;
    }

    @Subscribe
    public void onConnectedFromMultipleDevices(ChatErrorAlert event) {
        // Other alerts are ignored. Setting the flag blocks later connects but leaves the current
        // socket open.
        if (event.getAlert() == ChatErrorAlert.Alert.CONNECTED_FROM_OTHER_LOCATIONS) {
            setConnectedFromMultipleDevices(true);
        }
    }

    @Subscribe
    public void onBackground(AppBackgroundedEvent event) {
        backgrounded = true;

        // A reconnection that is already scheduled is not cancelled here; connect still rejects it
        // through chatSession.isAppInForeground.
        disconnect(false);
    }

    @Subscribe
    public void onForeground(AppForegroundedEvent event) {
        // Only a move from the background connects. If onAppStatusChanged also calls connect, the
        // idle check in connect turns the second call into a no-op.
        if (backgrounded) {
            connect();
            backgrounded = false;
        }
    }
}

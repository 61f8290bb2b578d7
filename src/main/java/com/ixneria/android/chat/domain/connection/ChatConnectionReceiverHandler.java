/*
 * Callbacks through which ChatReceiver reports authentication, readiness, received events, errors
 * and push candidates to ChatConnection, which registers itself as the handler.
 */
package com.ixneria.android.chat.domain.connection;

import com.ixneria.android.chat.domain.models.chats.chatevents.ChatEvent;

public interface ChatConnectionReceiverHandler {
    void handleAuthentication(int minimumHeartbeatInterval,
                              boolean clearSession,
                              boolean sessionReady);
    void handleLastEventFromStanza();
    void handleReceivedEvent(String chatId, String uniqueId);
    void handleError(int forcedReconnectionInterval);
    void sendLocalPushNotification(ChatEvent chatEvent);
}

/*
 * Starts and stops the chat by coordinating a ChatSession, which holds the credentials, with a
 * ChatConnection, and posts a ChatConnectedEvent on the default EventBus when it opens a
 * connection.
 */
package com.ixneria.android.managers.chat;

import android.content.Context;

import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.core.common.constants.ApiConstant;
import com.ixneria.android.core.common.events.ChatConnectedEvent;

import org.greenrobot.eventbus.EventBus;

public class AndroidChatManager implements ChatManager {

    private Context context;
    private ChatConnection chatConnection;
    private ChatSession chatSession;

    public AndroidChatManager(ChatSession chatSession, ChatConnection chatConnection, Context context) {
        this.chatSession = chatSession;
        this.chatConnection = chatConnection;
        this.context = context;
    }

    public void setupDatabase() {
        DatabaseClient.setup(context);
    }

    public void startChat(String chatUrl, String chatToken, String chatUserId) {
        chatSession.setChatCredentials(chatUrl, chatToken, chatUserId);
        // Credentials are stored even if this check fails; the connection opens only when they are
        // valid and the session is idle, so a call made while the session is not idle does not
        // connect again.
        if (chatSession.hasValidCredentials() && chatSession.isIdle()) {
            chatConnection.setConnectedFromMultipleDevices(false);
            chatConnection.connect();
            // Posted right after connect() is called, with no wait for any confirmation;
            // AndroidChatReconnectionManager listens for this event.
            EventBus.getDefault().post(new ChatConnectedEvent());
        }
    }

    public void startChat(String chatToken, String chatUserId) {
        String chatUrl = ApiConstant.getChatUrl("release");
        startChat(chatUrl, chatToken, chatUserId);
    }

    /**
     * The flag is set before disconnect(), so the connection already carries the reason when it
     * closes, and the session is cleared last.
     */
    public void stopChat(boolean connectedFromMultipleDevices) {
        chatConnection.setConnectedFromMultipleDevices(connectedFromMultipleDevices);
        chatConnection.disconnect();
        chatSession.clear();
    }

}

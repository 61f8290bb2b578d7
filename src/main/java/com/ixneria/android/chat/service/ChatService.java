package com.ixneria.android.chat.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.ixneria.android.chat.di.components.DaggerChatServiceComponent;
import com.ixneria.android.chat.di.modules.ChatConnectionModule;
import com.ixneria.android.chat.di.modules.ChatRepositoryModule;
import com.ixneria.android.chat.di.modules.ChatServiceModule;
import com.ixneria.android.chat.di.modules.ChatSessionModule;
import com.ixneria.android.chat.di.modules.ChatSubscriberModule;
import com.ixneria.android.chat.di.modules.ConnectivityModule;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.domain.datasources.database.DatabaseClient;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.core.common.events.ChatConnectedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A started and bound service that owns the chat connection. Clients get this instance, and
 * through it the interceptor, from the binder.
 */
public class ChatService extends Service {

    public static final String TAG = "CHAT_SERVICE";

    @Inject
    protected ChatSession chatSession;
    @Inject
    protected ChatConnection chatConnection;
    @Inject
    protected ChatInterceptor chatInterceptor;
    private final IBinder chatServiceBinder = new ChatServiceBinder();
    /**
     * This is static, so every instance shares one name and it outlives any single service
     * instance in the process.
     */
    private static String fakeParticipantName = "Tu espacio privado";

    public class ChatServiceBinder extends Binder {
        public ChatService getService() {
            return ChatService.this;
        }
    }

    /**
     * Injection runs only while the session or connection is still null. Repeated start commands
     * keep the first graph.
     */
    protected void setupComponent() {

        if (chatSession != null && chatConnection != null) {
            return;
        }

        DaggerChatServiceComponent.builder()
                .chatServiceModule(new ChatServiceModule(this))
                .connectivityModule(new ConnectivityModule())
                .chatSessionModule(new ChatSessionModule())
                .chatRepositoryModule(new ChatRepositoryModule())
                .chatConnectionModule(new ChatConnectionModule())
                .chatSubscriberModule(new ChatSubscriberModule())
                .build()
                .inject(this);

    }


    /**
     * Give the chat module a valid context so it can set up the database.
     *
     * @param context The context that will initialize the database
     */
    private static void initChatDatabase(Context context) {
        DatabaseClient.setup(context);
    }

    /**
     * Given a valid database, this deletes the existing database.
     */
    public static void deleteChatDataBase() {
        DatabaseClient.deleteDatabase();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        setupComponent();

        // A null intent leaves any earlier credentials in place.
        if (intent != null) {
            // Send the ChatCredentials to the chat session which is shared across the entire app
            chatSession.setChatCredentials(intent.getExtras());
        }

        // Without all three credentials the service stops itself and asks not to be recreated.
        if (!chatSession.hasValidCredentials()) {
            stopSelf();
            return START_NOT_STICKY;
        }

        // Only an idle session connects, so a repeated start does not open a second connection.
        if (chatSession.isIdle()) {

            // Reset the multiple-devices flag before connecting
            chatConnection.setConnectedFromMultipleDevices(false);

            // Establish a web socket connection
            chatConnection.connect();
        }

        // This is posted on every start that passes the credential check, even if the connection
        // is still in progress.
        EventBus.getDefault().post(new ChatConnectedEvent());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return chatServiceBinder;
    }


    /**
     * A null context is ignored. The database is set up here, before the service starts, because
     * onStartCommand does not set it up.
     */
    public static void start(Context context, String wsUrl, String userId, String authToken) {
        if (context == null) return;

        // Make sure the chat database is prepared to be used
        initChatDatabase(context);


        // Start the service
        Intent serviceIntent = new Intent(context, ChatService.class);

        // setChatCredentials reads only the URL, token and user id from these extras. The
        // foreground flag is not read there.
        serviceIntent.putExtra(ChatSession.BUNDLE_KEY_IS_APP_IN_FOREGROUND, true);
        serviceIntent.putExtra(ChatSession.BUNDLE_KEY_WS_URL, wsUrl);
        serviceIntent.putExtra(ChatSession.BUNDLE_KEY_USER_ID, userId);
        serviceIntent.putExtra(ChatSession.BUNDLE_KEY_AUTH_TOKEN, authToken);

        context.startService(serviceIntent);
    }

    public static void bind(Context context, ServiceConnection serviceConnection) {
        if (context == null || serviceConnection == null) return;

        Intent serviceIntent = new Intent(context, ChatService.class);
        // Binding alone never calls onStartCommand, so the service is neither injected nor
        // connected until start() runs.
        context.bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    public static void unbind(Context context, ServiceConnection serviceConnection) {
        if (context == null || serviceConnection == null) return;

        context.unbindService(serviceConnection);
    }

    /**
     * Change the default-set chat participant name to the app-consumer's choice
     *
     * @param fakeParticipantName The chat participant name
     */
    public static void setFakeParticipantName(String fakeParticipantName) {
        ChatService.fakeParticipantName = fakeParticipantName;
    }

    public static String getFakeParticipantName() {
        return fakeParticipantName;
    }

    /**
     * This is null until a start command has run setupComponent.
     */
    public ChatInterceptor getChatInterceptor() {
        return chatInterceptor;
    }

    /**
     * Stops the chat service, disconnects the chat connection and clears the chat session.
     *
     * @param connectedFromMultipleDevices Denotes whether the chat disconnection is because the user connected from multiple devices.
     */
    public void clearSession(boolean connectedFromMultipleDevices) {

        // The multiple-devices flag is set before disconnect runs, so it is already in place
        // during the disconnect.
        stopSelf();
        chatConnection.setConnectedFromMultipleDevices(connectedFromMultipleDevices);
        chatConnection.disconnect();
        // This drops the credentials, so a later start without valid extras stops the service
        // again.
        chatSession.clear();

    }

}

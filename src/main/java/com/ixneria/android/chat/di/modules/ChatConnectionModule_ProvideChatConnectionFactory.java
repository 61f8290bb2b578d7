/*
 * Adapts ChatConnectionModule.provideChatConnection to a Factory: it keeps the module and five
 * dependency providers, resolves all of them on every get(), passes them to the module method and
 * rejects a null result. DaggerChatServiceComponent wraps this factory in DoubleCheck, so there
 * get() runs once per component.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.domain.connection.ChatReceiver;
import com.ixneria.android.chat.domain.connection.ChatSender;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.session.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConnectionModule_ProvideChatConnectionFactory implements Factory<ChatConnection> {
    /**
     * Instance whose provideChatConnection performs the actual construction.
     */
    private final ChatConnectionModule module;

    private final Provider<Connectivity> connectivityProvider;

    private final Provider<ConnectivityReceiver> connectivityReceiverProvider;

    private final Provider<ChatSession> chatSessionProvider;

    private final Provider<ChatReceiver> chatReceiverProvider;

    private final Provider<ChatSender> chatSenderProvider;

    /**
     * Stores providers rather than objects, so nothing is resolved until get(); the references are
     * kept as given, without null checks.
     */
    public ChatConnectionModule_ProvideChatConnectionFactory(
            ChatConnectionModule module,
            Provider<Connectivity> connectivityProvider,
            Provider<ConnectivityReceiver> connectivityReceiverProvider,
            Provider<ChatSession> chatSessionProvider,
            Provider<ChatReceiver> chatReceiverProvider,
            Provider<ChatSender> chatSenderProvider) {
        this.module = module;
        this.connectivityProvider = connectivityProvider;
        this.connectivityReceiverProvider = connectivityReceiverProvider;
        this.chatSessionProvider = chatSessionProvider;
        this.chatReceiverProvider = chatReceiverProvider;
        this.chatSenderProvider = chatSenderProvider;
    }

    /**
     * Arguments are evaluated left to right, so connectivity is resolved first and the sender
     * last. A null from provideChatConnection throws NullPointerException carrying the message
     * below.
     */
    @Override
    public ChatConnection get() {
        return Preconditions.checkNotNull(
                module.provideChatConnection(
                        connectivityProvider.get(),
                        connectivityReceiverProvider.get(),
                        chatSessionProvider.get(),
                        chatReceiverProvider.get(),
                        chatSenderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry the component uses to wire this factory; it does the same as the constructor.
     */
    public static Factory<ChatConnection> create(
            ChatConnectionModule module,
            Provider<Connectivity> connectivityProvider,
            Provider<ConnectivityReceiver> connectivityReceiverProvider,
            Provider<ChatSession> chatSessionProvider,
            Provider<ChatReceiver> chatReceiverProvider,
            Provider<ChatSender> chatSenderProvider) {
        return new ChatConnectionModule_ProvideChatConnectionFactory(
                module,
                connectivityProvider,
                connectivityReceiverProvider,
                chatSessionProvider,
                chatReceiverProvider,
                chatSenderProvider);
    }
}

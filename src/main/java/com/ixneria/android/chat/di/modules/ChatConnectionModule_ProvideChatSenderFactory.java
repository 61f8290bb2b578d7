/*
 * Adapts provideChatSender to a Factory: each get() resolves the session, connectivity and
 * sent-request list providers, passes them to the module and rejects a null result. In
 * DaggerChatServiceComponent the connectivity provider given here is not cached, so the sender
 * obtains its Connectivity through its own get() call, apart from ChatConnection's.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.connection.ChatSender;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.session.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConnectionModule_ProvideChatSenderFactory implements Factory<ChatSender> {
    private final ChatConnectionModule module;

    private final Provider<ChatSession> chatSessionProvider;

    private final Provider<Connectivity> connectivityProvider;

    private final Provider<SentRequestStanzasList> sentRequestStanzasProvider;

    /**
     * Keeps the three providers unresolved until get() is called.
     */
    public ChatConnectionModule_ProvideChatSenderFactory(
            ChatConnectionModule module,
            Provider<ChatSession> chatSessionProvider,
            Provider<Connectivity> connectivityProvider,
            Provider<SentRequestStanzasList> sentRequestStanzasProvider) {
        this.module = module;
        this.chatSessionProvider = chatSessionProvider;
        this.connectivityProvider = connectivityProvider;
        this.sentRequestStanzasProvider = sentRequestStanzasProvider;
    }

    /**
     * The sender is built only after all three providers have returned; a null from the module
     * throws NullPointerException.
     */
    @Override
    public ChatSender get() {
        return Preconditions.checkNotNull(
                module.provideChatSender(
                        chatSessionProvider.get(), connectivityProvider.get(), sentRequestStanzasProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor.
     */
    public static Factory<ChatSender> create(
            ChatConnectionModule module,
            Provider<ChatSession> chatSessionProvider,
            Provider<Connectivity> connectivityProvider,
            Provider<SentRequestStanzasList> sentRequestStanzasProvider) {
        return new ChatConnectionModule_ProvideChatSenderFactory(
                module,
                chatSessionProvider,
                connectivityProvider,
                sentRequestStanzasProvider);
    }
}

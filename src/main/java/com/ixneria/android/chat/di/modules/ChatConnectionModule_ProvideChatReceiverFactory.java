/*
 * Adapts provideChatReceiver to a Factory that resolves the repository, the sent-request list and
 * the error communicator on each get() and hands them to the module. The component passes the same
 * cached SentRequestStanzasList provider here and to the sender factory, so the receiver and
 * sender share one list.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.connection.ChatReceiver;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.session.ChatErrorCommunicator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConnectionModule_ProvideChatReceiverFactory implements Factory<ChatReceiver> {
    private final ChatConnectionModule module;

    private final Provider<ChatRepository> chatRepositoryProvider;

    private final Provider<SentRequestStanzasList> sentRequestStanzasProvider;

    private final Provider<ChatErrorCommunicator> chatErrorCommunicatorProvider;

    /**
     * Holds providers only; a null provider is not caught here and would fail only on the first
     * get().
     */
    public ChatConnectionModule_ProvideChatReceiverFactory(
            ChatConnectionModule module,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<SentRequestStanzasList> sentRequestStanzasProvider,
            Provider<ChatErrorCommunicator> chatErrorCommunicatorProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.sentRequestStanzasProvider = sentRequestStanzasProvider;
        this.chatErrorCommunicatorProvider = chatErrorCommunicatorProvider;
    }

    /**
     * Resolves dependencies in argument order, repository first; a null ChatReceiver from the
     * module throws NullPointerException with the message below.
     */
    @Override
    public ChatReceiver get() {
        return Preconditions.checkNotNull(
                module.provideChatReceiver(
                        chatRepositoryProvider.get(),
                        sentRequestStanzasProvider.get(),
                        chatErrorCommunicatorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, used when the component wires its providers.
     */
    public static Factory<ChatReceiver> create(
            ChatConnectionModule module,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<SentRequestStanzasList> sentRequestStanzasProvider,
            Provider<ChatErrorCommunicator> chatErrorCommunicatorProvider) {
        return new ChatConnectionModule_ProvideChatReceiverFactory(
                module,
                chatRepositoryProvider,
                sentRequestStanzasProvider, chatErrorCommunicatorProvider);
    }
}

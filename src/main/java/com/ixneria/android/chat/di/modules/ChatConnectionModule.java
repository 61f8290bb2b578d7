/*
 * Supplies the connection layer: a ChatConnection assembled from connectivity, its receiver, the
 * session, a ChatReceiver and a ChatSender. The receiver and sender share one
 * SentRequestStanzasList, and the receiver also reports through a ChatErrorCommunicator. Every
 * method is marked PerChatService, so within one component each object is built once.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.di.scopes.PerChatService;
import com.ixneria.android.chat.domain.Connectivity;
import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.domain.connection.ChatReceiver;
import com.ixneria.android.chat.domain.connection.ChatSender;
import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.receivers.ConnectivityReceiver;
import com.ixneria.android.chat.session.ChatErrorCommunicator;
import com.ixneria.android.chat.session.ChatSession;

import dagger.Provides;

@dagger.Module
public class ChatConnectionModule {
    @Provides
    @PerChatService
    public ChatConnection provideChatConnection(Connectivity connectivity, ConnectivityReceiver connectivityReceiver, ChatSession chatSession, ChatReceiver chatReceiver, ChatSender chatSender) {
        return new ChatConnection(connectivity, connectivityReceiver, chatSession, chatReceiver, chatSender);
    }

    /**
     * Takes the same scoped SentRequestStanzasList as provideChatReceiver, so both work on one
     * list.
     */
    @Provides
    @PerChatService
    public ChatSender provideChatSender(ChatSession chatSession, Connectivity connectivity, SentRequestStanzasList sentRequestStanzas) {
        return new ChatSender(chatSession, connectivity, sentRequestStanzas);
    }

    @Provides
    @PerChatService
    public ChatReceiver provideChatReceiver(ChatRepository chatRepository, SentRequestStanzasList sentRequestStanzas, ChatErrorCommunicator chatErrorCommunicator) {
        return new ChatReceiver(chatRepository, sentRequestStanzas, chatErrorCommunicator);
    }

    /**
     * The list is built from ChatRepository, so the repository must be resolvable before either
     * the sender or the receiver.
     */
    @Provides
    @PerChatService
    public SentRequestStanzasList provideSentRequestStanzas(ChatRepository chatRepository) {
        return new SentRequestStanzasList(chatRepository);
    }

    @Provides
    @PerChatService
    public ChatErrorCommunicator provideChatErrorCommunicator() {
        return new ChatErrorCommunicator();
    }
}

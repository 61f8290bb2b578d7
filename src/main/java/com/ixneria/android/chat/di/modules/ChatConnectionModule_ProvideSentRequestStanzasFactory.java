/*
 * Adapts provideSentRequestStanzas to a Factory that resolves ChatRepository on each get(), builds
 * the list from it through the module and throws NullPointerException on a null result.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.models.stanzas.requests.SentRequestStanzasList;
import com.ixneria.android.chat.domain.repositories.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConnectionModule_ProvideSentRequestStanzasFactory implements Factory<SentRequestStanzasList> {
    private final ChatConnectionModule module;

    private final Provider<ChatRepository> chatRepositoryProvider;

    /**
     * Keeps the repository provider unresolved until get().
     */
    public ChatConnectionModule_ProvideSentRequestStanzasFactory(
            ChatConnectionModule module, Provider<ChatRepository> chatRepositoryProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    /**
     * In the component this factory sits inside DoubleCheck, so this body runs once and both the
     * sender and receiver factories get the resulting list.
     */
    @Override
    public SentRequestStanzasList get() {
        return Preconditions.checkNotNull(
                module.provideSentRequestStanzas(chatRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SentRequestStanzasList> create(
            ChatConnectionModule module, Provider<ChatRepository> chatRepositoryProvider) {
        return new ChatConnectionModule_ProvideSentRequestStanzasFactory(module, chatRepositoryProvider);
    }
}

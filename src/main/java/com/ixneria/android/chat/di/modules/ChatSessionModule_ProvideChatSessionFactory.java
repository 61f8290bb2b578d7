/*
 * Produces a ChatSession by taking a Context and a ChatRepository from their providers and passing
 * both to ChatSessionModule.provideChatSession. It has no static proxy method, so calls must go
 * through an instance built by create() or the constructor.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.session.ChatSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSessionModule_ProvideChatSessionFactory implements Factory<ChatSession> {
    private final ChatSessionModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ChatRepository> chatRepositoryProvider;

    public ChatSessionModule_ProvideChatSessionFactory(ChatSessionModule module, Provider<Context> contextProvider, Provider<ChatRepository> chatRepositoryProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;

    }

    @Override
    public ChatSession get() {

        // Context is resolved before ChatRepository, which matches the argument order of
        // provideChatSession. Each get() builds a new ChatSession unless the caller wraps this
        // factory in a scoped provider. A null result raises a NullPointerException.
        return Preconditions.checkNotNull(

                module.provideChatSession(contextProvider.get(), chatRepositoryProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<ChatSession> create(ChatSessionModule module, Provider<Context> contextProvider, Provider<ChatRepository> chatRepositoryProvider) {

        return new ChatSessionModule_ProvideChatSessionFactory(module, contextProvider, chatRepositoryProvider);

    }
}

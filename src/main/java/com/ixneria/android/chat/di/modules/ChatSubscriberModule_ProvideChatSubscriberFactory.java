/*
 * Supplies a ChatInterceptor by resolving a ChatRepository and passing it to
 * ChatSubscriberModule.provideChatSubscriber. That method is package-private, so this factory and
 * its static proxy can call it only because they sit in the same package.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.service.ChatInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSubscriberModule_ProvideChatSubscriberFactory implements Factory<ChatInterceptor> {
    private final ChatSubscriberModule module;

    private final Provider<ChatRepository> repositoryProvider;

    public ChatSubscriberModule_ProvideChatSubscriberFactory(ChatSubscriberModule module, Provider<ChatRepository> repositoryProvider) {

        this.module = module;
        this.repositoryProvider = repositoryProvider;

    }

    @Override
    public ChatInterceptor get() {

        // The repository is resolved on each call, and a null interceptor is rejected with a
        // NullPointerException.
        return Preconditions.checkNotNull(

                module.provideChatSubscriber(repositoryProvider.get()),

                "Cannot return null from a non-@Nullable @Provides method"

        );

    }

    public static Factory<ChatInterceptor> create(ChatSubscriberModule module, Provider<ChatRepository> repositoryProvider) {

        return new ChatSubscriberModule_ProvideChatSubscriberFactory(module, repositoryProvider);

    }

    /**
     * Public way for callers outside the package to use the package-private provider method.
     * Despite its name, the parameter is a ChatRepository itself, not a provider.
     */
    public static ChatInterceptor proxyProvideChatSubscriber(ChatSubscriberModule instance, ChatRepository repositoryProvider) {

        return instance.provideChatSubscriber(repositoryProvider);

    }
}

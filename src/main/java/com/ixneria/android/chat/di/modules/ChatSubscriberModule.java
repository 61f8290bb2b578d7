/*
 * Binds a ChatInterceptor, built around the injected ChatRepository, in the PerChatService scope.
 * The provider method is package-private, so only code in this package can call it.
 */
package com.ixneria.android.chat.di.modules;

import com.ixneria.android.chat.di.scopes.PerChatService;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.service.ChatInterceptor;

import dagger.Provides;

@dagger.Module
public class ChatSubscriberModule {

    @PerChatService
    @Provides
    ChatInterceptor provideChatSubscriber(ChatRepository repository) {

        return new ChatInterceptor(repository);

    }
}

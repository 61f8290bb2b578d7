/*
 * Dagger module that creates a ChatSession from the injected Context and ChatRepository.
 */
package com.ixneria.android.chat.di.modules;

import android.content.Context;

import com.ixneria.android.chat.di.scopes.PerChatService;
import com.ixneria.android.chat.domain.repositories.ChatRepository;
import com.ixneria.android.chat.session.ChatSession;

import dagger.Provides;

@dagger.Module
public class ChatSessionModule {


    /**
     * The scope annotation makes a component with that scope keep the first ChatSession and reuse
     * it.
     */
    @PerChatService
    @Provides
    public ChatSession provideChatSession(Context context, ChatRepository chatRepository) {

        return new ChatSession(context, chatRepository);

    }
}

/*
 * Builds the ChatManager by resolving the context, chat session and chat connection from their
 * Providers and passing them to ChatManagerModule.provideChatManager. The factory stores no
 * instance, so every get() resolves all three and calls the module again. A null manager raises a
 * NullPointerException with the message below.
 */
package com.ixneria.android.common.di.modules.chat;

import android.content.Context;

import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.session.ChatSession;
import com.ixneria.android.managers.chat.ChatManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatManagerModule_ProvideChatManagerFactory implements Factory<ChatManager> {
  private final ChatManagerModule module;

  private final Provider<Context> contextProvider;
  private final Provider<ChatSession> chatSessionProvider;
  private final Provider<ChatConnection> chatConnectionProvider;

  public ChatManagerModule_ProvideChatManagerFactory(
      ChatManagerModule module,
      Provider<Context> contextProvider,
      Provider<ChatSession> chatSessionProvider,
      Provider<ChatConnection> chatConnectionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.chatSessionProvider = chatSessionProvider;
    this.chatConnectionProvider = chatConnectionProvider;
  }

  @Override
  public ChatManager get() {
    // The providers are resolved left to right, context then session then connection, matching the
    // module method's parameter list rather than the AndroidChatManager constructor order.
    return Preconditions.checkNotNull(
        module.provideChatManager(contextProvider.get(), chatSessionProvider.get(), chatConnectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, taking the module and the three Providers in the same order.
   */
  public static Factory<ChatManager> create(
      ChatManagerModule module,
      Provider<Context> contextProvider,
      Provider<ChatSession> chatSessionProvider,
      Provider<ChatConnection> chatConnectionProvider) {
    return new ChatManagerModule_ProvideChatManagerFactory(module, contextProvider, chatSessionProvider, chatConnectionProvider);
  }
}

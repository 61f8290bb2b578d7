/*
 * Fills the three injected fields of a ChatService from providers. The component built in
 * ChatService.setupComponent calls injectMembers, which sets every field in one pass. The static
 * inject methods set a single field each. Each assignment takes whatever its provider's get
 * returns at that moment.
 */
package com.ixneria.android.chat.service;

import com.ixneria.android.chat.domain.connection.ChatConnection;
import com.ixneria.android.chat.session.ChatSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<ChatSession> chatSessionProvider;

  private final Provider<ChatConnection> chatConnectionProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  public ChatService_MembersInjector(Provider<ChatSession> chatSessionProvider,
      Provider<ChatConnection> chatConnectionProvider,
      Provider<ChatInterceptor> chatInterceptorProvider) {
    this.chatSessionProvider = chatSessionProvider;
    this.chatConnectionProvider = chatConnectionProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
  }

  public static MembersInjector<ChatService> create(
      Provider<ChatSession> chatSessionProvider, Provider<ChatConnection> chatConnectionProvider,
      Provider<ChatInterceptor> chatInterceptorProvider) {
    return new ChatService_MembersInjector(
        chatSessionProvider, chatConnectionProvider, chatInterceptorProvider);
  }

  /**
   * The fields are assigned in order: session, connection, then interceptor.
   * ChatService.setupComponent skips injection once chatSession and chatConnection are non-null,
   * so a service that is started again keeps its first instances.
   */
  @Override
  public void injectMembers(ChatService instance) {
    // A null instance fails fast here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.chatSession = chatSessionProvider.get();
    instance.chatConnection = chatConnectionProvider.get();
    instance.chatInterceptor = chatInterceptorProvider.get();
  }

  public static void injectChatSession(
      ChatService instance, Provider<ChatSession> chatSessionProvider) {
    instance.chatSession = chatSessionProvider.get();
  }

  public static void injectChatConnection(
      ChatService instance, Provider<ChatConnection> chatConnectionProvider) {
    instance.chatConnection = chatConnectionProvider.get();
  }

  public static void injectChatInterceptor(
      ChatService instance, Provider<ChatInterceptor> chatInterceptorProvider) {
    instance.chatInterceptor = chatInterceptorProvider.get();
  }
}

/*
 * Yields a ChatParticipantsAdapter by calling ChatAdaptersModule.provideChatParticipantsAdapter.
 * It keeps no instance of its own, so each get() calls the module again. A null result becomes a
 * NullPointerException carrying the message below.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.ui.chat.adapters.ChatParticipantsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatAdaptersModule_ProvideChatParticipantsAdapterFactory implements Factory<ChatParticipantsAdapter> {
  private final ChatAdaptersModule module;

  public ChatAdaptersModule_ProvideChatParticipantsAdapterFactory(ChatAdaptersModule module) {
    this.module = module;
  }

  @Override
  public ChatParticipantsAdapter get() {
    return Preconditions.checkNotNull(
        module.provideChatParticipantsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, typed as Factory.
   */
  public static Factory<ChatParticipantsAdapter> create(ChatAdaptersModule module) {
    return new ChatAdaptersModule_ProvideChatParticipantsAdapterFactory(module);
  }
}

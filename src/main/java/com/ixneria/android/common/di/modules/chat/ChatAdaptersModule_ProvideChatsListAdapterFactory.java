/*
 * Yields a ChatsListAdapter through ChatAdaptersModule.provideChatsListAdapter. It holds only the
 * module and no other dependencies. Each get() calls the module again, and a null result is
 * rejected with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.ui.chat.adapters.ChatsListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatAdaptersModule_ProvideChatsListAdapterFactory implements Factory<ChatsListAdapter> {
  private final ChatAdaptersModule module;

  public ChatAdaptersModule_ProvideChatsListAdapterFactory(ChatAdaptersModule module) {
    this.module = module;
  }

  @Override
  public ChatsListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideChatsListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, typed as Factory.
   */
  public static Factory<ChatsListAdapter> create(ChatAdaptersModule module) {
    return new ChatAdaptersModule_ProvideChatsListAdapterFactory(module);
  }
}

/*
 * Supplies the ChatView held by a ChatModule: each get call asks provideChatView for it and throws
 * a NullPointerException rather than returning null, and create is a static shorthand for the
 * constructor.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.ui.chat.views.chats.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChatViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  public ChatModule_ProvideChatViewFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatView get() {
    return Preconditions.checkNotNull(
        module.provideChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatView> create(ChatModule module) {
    return new ChatModule_ProvideChatViewFactory(module);
  }
}

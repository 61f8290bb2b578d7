/*
 * Supplies the ChatMainView for Dagger by asking ChatMainViewModule for it on each get() call,
 * which yields the ChatActivity the module was built with.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.chat.views.ChatMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMainViewModule_ProvideChatMainViewFactory implements Factory<ChatMainView> {
  private final ChatMainViewModule module;

  public ChatMainViewModule_ProvideChatMainViewFactory(ChatMainViewModule module) {
    this.module = module;
  }

  @Override
  public ChatMainView get() {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return
        Preconditions.checkNotNull(
            module.provideChatMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatMainView> create(ChatMainViewModule module) {
    return new ChatMainViewModule_ProvideChatMainViewFactory(module);
  }
}

/*
 * Supplies the ChatDisconnectedView for Dagger by calling the module's provideChatDisconnectedView
 * on every get() call and rejecting a null result with a NullPointerException.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.ui.chat.views.ChatDisconnectedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDisconnectedViewModule_ProvideChatDisconnectedViewFactory implements Factory<ChatDisconnectedView> {
  private final ChatDisconnectedViewModule module;

  public ChatDisconnectedViewModule_ProvideChatDisconnectedViewFactory(
      ChatDisconnectedViewModule module) {
    this.module = module;
  }

  @Override
  public ChatDisconnectedView get() {
    // Nothing is cached here, so each call goes back to the module and returns whatever the module
    // returns at that moment.
    return
        Preconditions.checkNotNull(
            module.provideChatDisconnectedView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatDisconnectedView> create(ChatDisconnectedViewModule module) {
    return new ChatDisconnectedViewModule_ProvideChatDisconnectedViewFactory(module);
  }
}

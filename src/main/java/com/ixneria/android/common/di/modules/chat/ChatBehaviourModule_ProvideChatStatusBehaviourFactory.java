/*
 * Produces a ChatStatusBehaviour through ChatBehaviourModule.provideChatStatusBehaviour. It keeps
 * no instance, so every get() invokes the module, and a null return raises a NullPointerException.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatStatusBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBehaviourModule_ProvideChatStatusBehaviourFactory implements Factory<ChatStatusBehaviour> {
  private final ChatBehaviourModule module;

  public ChatBehaviourModule_ProvideChatStatusBehaviourFactory(ChatBehaviourModule module) {
    this.module = module;
  }

  @Override
  public ChatStatusBehaviour get() {
    return Preconditions.checkNotNull(
        module.provideChatStatusBehaviour(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and returns the Factory interface type.
   */
  public static Factory<ChatStatusBehaviour> create(ChatBehaviourModule module) {
    return new ChatBehaviourModule_ProvideChatStatusBehaviourFactory(module);
  }
}

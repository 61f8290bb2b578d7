/*
 * Produces a ChatTextComposerBehaviour by calling
 * ChatBehaviourModule.provideChatComposerBehaviour. It holds only the module, calls it again on
 * every get(), and turns a null result into a NullPointerException with the message below.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.behaviours.ChatTextComposerBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBehaviourModule_ProvideChatComposerBehaviourFactory implements Factory<ChatTextComposerBehaviour> {
  private final ChatBehaviourModule module;

  public ChatBehaviourModule_ProvideChatComposerBehaviourFactory(ChatBehaviourModule module) {
    this.module = module;
  }

  @Override
  public ChatTextComposerBehaviour get() {
    return Preconditions.checkNotNull(
        module.provideChatComposerBehaviour(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and returns the Factory interface type.
   */
  public static Factory<ChatTextComposerBehaviour> create(ChatBehaviourModule module) {
    return new ChatBehaviourModule_ProvideChatComposerBehaviourFactory(module);
  }
}

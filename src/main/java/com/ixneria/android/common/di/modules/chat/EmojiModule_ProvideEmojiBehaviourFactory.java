/*
 * Adapts EmojiModule.provideEmojiBehaviour to Dagger's Factory interface. Every get() call runs
 * the module method and rejects a null result with a NullPointerException. The static create()
 * returns the same object the constructor would build.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.behaviours.chats.EmojiBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmojiModule_ProvideEmojiBehaviourFactory implements Factory<EmojiBehaviour> {
  private final EmojiModule module;

  public EmojiModule_ProvideEmojiBehaviourFactory(EmojiModule module) {
    this.module = module;
  }

  @Override
  public EmojiBehaviour get() {
    return Preconditions.checkNotNull(module.provideEmojiBehaviour(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmojiBehaviour> create(EmojiModule module) {
    return new EmojiModule_ProvideEmojiBehaviourFactory(module);
  }
}

/*
 * Builds a ChatAdapter by taking a KeychainProvider from its Provider and passing it to
 * ChatAdaptersModule.provideChatAdapter. The keychain is not fetched when the factory is
 * constructed, only on each get(). A null adapter from the module makes checkNotNull throw a
 * NullPointerException with the message below.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.ui.chat.adapters.ChatAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatAdaptersModule_ProvideChatAdapterFactory implements Factory<ChatAdapter> {
  private final ChatAdaptersModule module;

  private final Provider<KeychainProvider> keychainProvider;

  public ChatAdaptersModule_ProvideChatAdapterFactory(
      ChatAdaptersModule module,
      Provider<KeychainProvider> keychainProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
  }

  @Override
  public ChatAdapter get() {
    return Preconditions.checkNotNull(
        module.provideChatAdapter(keychainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and returns the result as the Factory interface type.
   */
  public static Factory<ChatAdapter> create(
      ChatAdaptersModule module,
      Provider<KeychainProvider> keychainProvider) {
    return new ChatAdaptersModule_ProvideChatAdapterFactory(module, keychainProvider);
  }
}

/*
 * Assembles a ChatGalleryPresenter by resolving five Providers and passing their values to
 * ChatGalleryModule.provideChatGalleryPresenter, which adds its stored view. Nothing is resolved
 * when the factory is constructed. Each get() fetches all five dependencies again before the
 * module builds the presenter. A null presenter triggers a NullPointerException with the message
 * below.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.core.interactors.common.managers.system.KeychainProvider;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatGalleryPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatGalleryModule_ProvideChatGalleryPresenterFactory implements Factory<ChatGalleryPresenter> {
  /**
   * The module instance whose captured view ends up in every presenter this factory returns.
   */
  private final ChatGalleryModule module;

  private final Provider<KeychainProvider> keychainProvider;
  /**
   * The Provider type carries no qualifier, but the module method expects the bus bound under the
   * name "interactorBus". The caller of the constructor must pass that named binding.
   */
  private final Provider<EventBus> interactorBusProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChatGalleryModule_ProvideChatGalleryPresenterFactory(
      ChatGalleryModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.keychainProvider = keychainProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ChatGalleryPresenter get() {
    // Java evaluates these get() calls left to right: keychain, bus, router, resources, then
    // reconnection manager. This matches the module method's parameter order.
    return Preconditions.checkNotNull(
        module.provideChatGalleryPresenter(keychainProvider.get(), interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, taking the six arguments in the same order and returning the
   * Factory interface type.
   */
  public static Factory<ChatGalleryPresenter> create(
      ChatGalleryModule module,
      Provider<KeychainProvider> keychainProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChatGalleryModule_ProvideChatGalleryPresenterFactory(module, keychainProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}

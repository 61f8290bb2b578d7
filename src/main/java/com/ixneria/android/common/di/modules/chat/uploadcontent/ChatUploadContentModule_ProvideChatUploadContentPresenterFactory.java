/*
 * Dagger factory behind the ChatUploadContentPresenter binding. On each get() it resolves the
 * behaviour, the interactor EventBus, Router, ResourceManager and ChatReconnectionManager, then
 * hands them to the module, which adds its stored view. The providers are fixed at construction,
 * so the factory can exist before any dependency has been built.
 */
package com.ixneria.android.common.di.modules.chat.uploadcontent;

import com.ixneria.android.chat.behaviours.uploadcontent.ChatUploadContentBehaviour;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatUploadContentPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatUploadContentModule_ProvideChatUploadContentPresenterFactory implements Factory<ChatUploadContentPresenter> {
  private final ChatUploadContentModule module;

  private final Provider<ChatUploadContentBehaviour> chatUploadContentBehaviourProvider;

  /**
   * This is a plain Provider of EventBus: the Named("interactorBus") qualifier is settled by
   * whoever supplies this provider, not here. A provider of another bus would compile and be
   * accepted.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChatUploadContentModule_ProvideChatUploadContentPresenterFactory(
      ChatUploadContentModule module,
      Provider<ChatUploadContentBehaviour> chatUploadContentBehaviourProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.chatUploadContentBehaviourProvider = chatUploadContentBehaviourProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  /**
   * Provider calls run in argument order, and the behaviour provider may in turn build the
   * interceptors. Every call makes a new presenter, and a null from the module raises
   * NullPointerException rather than being injected.
   */
  @Override
  public ChatUploadContentPresenter get() {
    return Preconditions.checkNotNull(module.provideChatUploadContentPresenter(chatUploadContentBehaviourProvider.get(), interactorBusProvider.get(), routerProvider.get(), resourceManagerProvider.get(), chatReconnectionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<ChatUploadContentPresenter> create(ChatUploadContentModule module,
      Provider<ChatUploadContentBehaviour> chatUploadContentBehaviourProvider,
      Provider<EventBus> interactorBusProvider, Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChatUploadContentModule_ProvideChatUploadContentPresenterFactory(module, chatUploadContentBehaviourProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}

/*
 * Wraps ChatParticipantsModule.provideChatParticipantsPresenter in the Factory interface. The
 * constructor or the static create stores the module and five providers. Each get call resolves
 * all five in parameter order and passes them to the module. The view is not among them because
 * the module already holds it.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatParticipantsPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatParticipantsModule_ProvideChatParticipantsPresenterFactory
    implements Factory<ChatParticipantsPresenter> {
  private final ChatParticipantsModule module;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  /**
   * Supplies the EventBus that the module method expects under the "interactorBus" qualifier.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChatParticipantsModule_ProvideChatParticipantsPresenterFactory(
      ChatParticipantsModule module,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.chatInterceptorProvider = chatInterceptorProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  @Override
  public ChatParticipantsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatParticipantsPresenter(
            chatInterceptorProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, exposed statically and typed by the Factory interface.
   */
  public static Factory<ChatParticipantsPresenter> create(
      ChatParticipantsModule module,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChatParticipantsModule_ProvideChatParticipantsPresenterFactory(module, chatInterceptorProvider, interactorBusProvider, routerProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}

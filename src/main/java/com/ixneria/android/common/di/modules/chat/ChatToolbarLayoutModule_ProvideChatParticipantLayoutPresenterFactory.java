/*
 * Makes ChatToolbarLayoutModule's presenter method available as a Factory. It keeps the module and
 * six providers. On every get call it resolves each provider in the module method's parameter
 * order and passes the values in, while the view, chat id and participant come from the module's
 * own fields. Nothing is cached, so each get call produces a new presenter.
 */
package com.ixneria.android.common.di.modules.chat;

import com.ixneria.android.chat.service.ChatInterceptor;
import com.ixneria.android.core.interactors.user.GetUser;
import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.chats.ChatToolbarLayoutPresenter;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatToolbarLayoutModule_ProvideChatParticipantLayoutPresenterFactory
    implements Factory<ChatToolbarLayoutPresenter> {
  private final ChatToolbarLayoutModule module;

  private final Provider<GetUser> getUserProvider;

  /**
   * Supplies the EventBus that the module method takes under the "interactorBus" qualifier.
   */
  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ChatInterceptor> chatInterceptorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  public ChatToolbarLayoutModule_ProvideChatParticipantLayoutPresenterFactory(
      ChatToolbarLayoutModule module,
      Provider<GetUser> getUserProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    this.module = module;
    this.getUserProvider = getUserProvider;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.chatInterceptorProvider = chatInterceptorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
  }

  /**
   * Resolution order is getUser, bus, router, interceptor, resources, then reconnection manager;
   * if any provider throws, the module method is never reached. A null result is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public ChatToolbarLayoutPresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatParticipantLayoutPresenter(
            getUserProvider.get(),
            interactorBusProvider.get(),
            routerProvider.get(),
            chatInterceptorProvider.get(),
            resourceManagerProvider.get(),
            chatReconnectionManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that exposes the result only as
   * Factory<ChatToolbarLayoutPresenter>.
   */
  public static Factory<ChatToolbarLayoutPresenter> create(
      ChatToolbarLayoutModule module,
      Provider<GetUser> getUserProvider,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ChatInterceptor> chatInterceptorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider) {
    return new ChatToolbarLayoutModule_ProvideChatParticipantLayoutPresenterFactory(module, getUserProvider, interactorBusProvider, routerProvider, chatInterceptorProvider, resourceManagerProvider, chatReconnectionManagerProvider);
  }
}

/*
 * Builds a ChatDisconnectedPresenter for Dagger by taking one instance from each of five providers
 * and passing them to the module's provideChatDisconnectedPresenter method. The constructor and
 * the static create method only store the module and providers. Each later get() call resolves the
 * dependencies again and asks the module for a new presenter, and it throws a NullPointerException
 * if the module returns null.
 */
package com.ixneria.android.common.di.modules.views;

import com.ixneria.android.managers.chat.ChatReconnectionManager;
import com.ixneria.android.ui.chat.presenters.ChatDisconnectedPresenter;
import com.ixneria.android.ui.chat.views.ChatDisconnectedView;
import com.ixneria.android.ui.common.utils.ResourceManager;
import com.ixneria.android.ui.common.utils.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatDisconnectedViewModule_ProvideChatDisconnectedPresenterFactory implements Factory<ChatDisconnectedPresenter> {
  /**
   * The module's provideChatDisconnectedPresenter does the actual construction; this factory only
   * supplies its arguments.
   */
  private final ChatDisconnectedViewModule module;

  private final Provider<EventBus> interactorBusProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ChatReconnectionManager> chatReconnectionManagerProvider;

  private final Provider<ChatDisconnectedView> viewProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ChatDisconnectedViewModule_ProvideChatDisconnectedPresenterFactory(
      ChatDisconnectedViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ChatDisconnectedView> viewProvider) {
    this.module = module;
    this.interactorBusProvider = interactorBusProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.chatReconnectionManagerProvider = chatReconnectionManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChatDisconnectedPresenter get() {
    // Java evaluates the arguments left to right, so the bus, router, resource manager,
    // reconnection manager and view are fetched in that order, by position in the module method.
    // Nothing is kept between calls, so reuse of one presenter can only come from scoping applied
    // outside this class.
    return
        Preconditions.checkNotNull(
            module.provideChatDisconnectedPresenter(
                interactorBusProvider.get(),
                routerProvider.get(),
                resourceManagerProvider.get(),
                chatReconnectionManagerProvider.get(),
                viewProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the same factory typed as
   * Factory<ChatDisconnectedPresenter>.
   */
  public static Factory<ChatDisconnectedPresenter> create(
      ChatDisconnectedViewModule module,
      Provider<EventBus> interactorBusProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ChatReconnectionManager> chatReconnectionManagerProvider,
      Provider<ChatDisconnectedView> viewProvider) {
    return new ChatDisconnectedViewModule_ProvideChatDisconnectedPresenterFactory(
        module,
        interactorBusProvider,
        routerProvider,
        resourceManagerProvider,
        chatReconnectionManagerProvider,
        viewProvider);
  }
}
